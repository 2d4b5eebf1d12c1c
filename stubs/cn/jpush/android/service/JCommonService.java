/*
 * Stand-in for the JPush push SDK (cn.jpush.android): the service an app extends so the SDK's
 * core can run in it. With no push connection here it offers no binding.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
