package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;

import com.mineria.driver.Backend;
import com.mineria.driver.Screens;
import com.mineria.driver.activity.LoginActivity;

import app.util.KvStore;
import app.util.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;

/**
 * Every call after the login carries the stored token; a call the server refuses for the token
 * sends the user back to the login screen, once.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {

    private static final String PHONE = "13800000003";

    @Test
    public void storedTokenIsSentAndARefusedTokenLeadsToLoginOnce() {
        // Backend, KvStore and ApiManager.loginExpired are shared static state, so the backend is
        // reset and the flag is cleared explicitly before they are relied on.
        Backend.reset();
        Screens.logIn(PHONE, "123456");
        assertEquals(200, ApiManager.getService().getUserInfo(PHONE, UserSession.getTenantId()).blockingFirst().getCode());
        assertNull(Screens.nextStarted());

        // Overwrites the stored token after login, so the next request sends a value the server
        // refuses with 401.
        KvStore.getMmkv().putString("userToken", "bearer expired");
        ApiManager.loginExpired = false;
        assertRefused();
        assertTrue(ApiManager.loginExpired);
        Intent login = Screens.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // loginExpired is still true from the first refusal, so the call is refused again but no
        // second login screen is queued.
        assertRefused();
        assertNull(Screens.nextStarted());
    }

    /**
     * blockingFirst rethrows the Observable's error, so a 401 arrives here as an HttpException.
     */
    private static void assertRefused() {
        try {
            ApiManager.getService().getUserInfo(PHONE, UserSession.getTenantId()).blockingFirst();
            fail("the server accepted an unknown token");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
    }
}
