/*
 * Stand-in for the JPush push SDK (cn.jpush.android, not served; needs JPush's servers). It keeps
 * this device's registration id and alias in the app's own preferences (where JPush's server would
 * keep them) and reports registration and every alias operation to the app's push receiver, by
 * the broadcast the receiver is declared for in the manifest
 * (cn.jpush.android.intent.RECEIVE_MESSAGE, category = the app's package).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_TYPE = "cn.jpush.android.TYPE";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_CONNECTED = "cn.jpush.android.CONNECTED";
    public static final String TYPE_REGISTER = "register";
    public static final String TYPE_CONNECTED = "connected";
    public static final String TYPE_ALIAS = "alias";

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    /**
     * setDebugMode only stores this flag and nothing here reads it, so it turns on no extra
     * logging, unlike the real SDK, where it turns on debug logs.
     */
    private static boolean debugMode;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        String registrationId = prefs.getString(KEY_REGISTRATION_ID, null);
        if (registrationId == null) {
            // The id is made at random on the device, whereas the real SDK gets its registration
            // id from JPush's server.
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString(KEY_REGISTRATION_ID, registrationId).apply();
        }
        send(context, newIntent(context, TYPE_REGISTER).putExtra(EXTRA_REGISTRATION_ID, registrationId));
        send(context, newIntent(context, TYPE_CONNECTED).putExtra(EXTRA_CONNECTED, true));
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        sendAliasResult(context, sequence, alias);
    }

    public static void getAlias(Context context, int sequence) {
        sendAliasResult(context, sequence, prefs(context).getString(KEY_ALIAS, null));
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
        sendAliasResult(context, sequence, null);
    }

    /**
     * The result always carries error code 0 and no server is asked, whereas the real SDK's alias
     * results come from JPush's server and can carry a non-zero error code.
     */
    private static void sendAliasResult(Context context, int sequence, String alias) {
        send(context, newIntent(context, TYPE_ALIAS)
                .putExtra(EXTRA_SEQUENCE, sequence)
                .putExtra(EXTRA_ALIAS, alias)
                .putExtra(EXTRA_ERROR_CODE, 0));
    }

    private static Intent newIntent(Context context, String type) {
        return new Intent(ACTION_RECEIVE_MESSAGE)
                .addCategory(context.getPackageName())
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_TYPE, type);
    }

    private static void send(Context context, Intent intent) {
        context.getApplicationContext().sendBroadcast(intent);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
