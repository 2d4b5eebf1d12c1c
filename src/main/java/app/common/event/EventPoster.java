/*
 * Sends one broadcast per deleted conversation, carrying its session, type, target id and app key
 * as string extras. setPackage limits delivery to receivers in this app's own package. A null
 * context makes post return without sending anything.
 */
package app.common.event;

import android.content.Context;
import android.content.Intent;

/** Tells the app's components that a conversation was deleted (a broadcast within the app). */
public final class EventPoster {
    public static final String ACTION_CONVERSATION_DELETED = "app.im.CONVERSATION_DELETED";

    private EventPoster() {
    }

    public static void post(Context context, String sessionId, String type, String targetId, String appKey) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(ACTION_CONVERSATION_DELETED)
                .setPackage(context.getPackageName())
                .putExtra("session", sessionId)
                .putExtra("type", type)
                .putExtra("targetId", targetId)
                .putExtra("appKey", appKey);
        context.sendBroadcast(intent);
    }
}
