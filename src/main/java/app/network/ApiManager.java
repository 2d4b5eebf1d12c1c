/*
 * Builds the Retrofit ApiService on first use and keeps it for the rest of the process. getService
 * is synchronized, so two threads never build two clients. A single OkHttp interceptor both adds
 * the token and watches for 401 replies. Every call made through the service therefore passes
 * through both steps.
 */
package app.network;

import com.mineria.driver.R;
import com.mineria.driver.app.MyApp;

import android.text.TextUtils;

import app.util.UserSession;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit client of the app. The base URL is the string resource base_url. Every
 * request carries the stored token ("bearer abc") in the Blade-Auth header once the user has logged
 * in. A 401 reply sends the user to the login screen once, until loginExpired is reset.
 */
public class ApiManager {

    public static final String TOKEN_HEADER = "Blade-Auth";

    /**
     * Set when a reply said the token is no longer valid; reset after a company is picked.
     */
    public static volatile boolean loginExpired;

    private static ApiService service;

    public static synchronized ApiService getService() {
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        String token = UserSession.getUserToken();
                        // A request that already has the header keeps its own value, and an empty
                        // or null token adds nothing.
                        if (!TextUtils.isEmpty(token) && request.header(TOKEN_HEADER) == null) {
                            request = request.newBuilder().header(TOKEN_HEADER, token).build();
                        }
                        Response response = chain.proceed(request);
                        // With the flag set, later 401s, including ones from calls already in
                        // flight, just return their response and open no second login screen until
                        // loginExpired is cleared.
                        if (response.code() == 401 && !loginExpired) {
                            loginExpired = true;
                            MyApp.goToLogin();
                        }
                        return response;
                    })
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(MyApp.instance.getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
