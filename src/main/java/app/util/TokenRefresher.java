/*
 * Refreshes the login token with a refresh_token grant sent along with the stored tenant id. The
 * new values are written back to the key-value store under the keys UserSession reads. The request
 * is fire and forget: nothing is returned, and only a successful response changes stored state.
 */
package app.util;

import com.mineria.driver.bean.TokenBean;

import app.network.ApiManager;
import app.network.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class TokenRefresher {
    /**
     * 刷新token
     */
    public static void refreshUserToken() {
        Map<String, String> tokenMap = new HashMap<>();
        tokenMap.put("grant_type", "refresh_token");
        tokenMap.put("scope", "all");
        tokenMap.put("refresh_token", UserSession.getRefreshToken());
        ApiManager.getService().requestToken(UserSession.getTenantId(), tokenMap)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<TokenBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TokenBean tokenBean) {
                        try {
                            // Stored as type, a space, then the access token; a type of "bearer"
                            // and token "abc" give "bearer abc".
                            String userToken = tokenBean.getToken_type() + " " + tokenBean.getAccess_token();
                            KvStore.getMmkv().putString("userToken", userToken);
                            KvStore.getMmkv().putString("refreshToken", tokenBean.getRefresh_token());
                            KvStore.getMmkv().putString("tenantID", tokenBean.getTenant_id());
                        } catch (Exception e) {
                            // An exception while reading the bean or writing is only logged, which
                            // can leave some keys updated and others not.
                            e.printStackTrace();
                        }
                    }

                    // Errors are ignored, so a failed refresh keeps the old tokens.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
