/*
 * Handles its action by asking JMessageClient for the blacklist, passing null as the only
 * argument.
 */
package app.im.handler;

import cn.jpush.im.android.api.JMessageClient;

import app.proto.messages.MetricBatch;

public class BlacklistSyncHandler extends ActionHandler
{
    public BlacklistSyncHandler(final MetricBatch event) {
        super(event);
    }
    
    @Override
    public final void handle() {
        JMessageClient.getBlacklist(null);
    }
}
