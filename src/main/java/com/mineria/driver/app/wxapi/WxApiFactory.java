/*
 * Each call creates a new api object for APP_ID and registers that id with it before returning, so
 * callers always get an object that is already registered.
 */
package com.mineria.driver.app.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Creates the WeChat API object the login screen sends its auth request through, registered under
 * the app's WeChat id.
 */
public class WxApiFactory {
    public static final String APP_ID = "YOUR_WX_APP_ID";

    public static IWXAPI createApi(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        return api;
    }
}
