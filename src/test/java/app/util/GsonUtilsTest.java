/*
 * Checks that GsonUtils maps replies onto the beans using the server's key names. The login
 * DataBean must survive a parse, serialise and parse round trip, which is how it is stored.
 * Envelope and nested list replies must read their inner fields. fromJsonArray must return an
 * empty list instead of throwing on text that is not a JSON array.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mineria.driver.bean.OrderDetailBean;
import com.mineria.driver.bean.SmsBean;
import com.mineria.driver.bean.UserInfoBean;

import java.util.List;

import org.junit.Test;

/**
 * Replies are read with Gson under the server's own key names; the login reply is also stored as
 * JSON and read back through GsonUtils.
 */
public class GsonUtilsTest {

    @Test
    public void loginReplyRoundTripsThroughTheStore() {
        String reply = "{\"access_token\":\"abc\",\"token_type\":\"bearer\",\"refresh_token\":\"r1\","
                + "\"tenant_id\":\"000000\",\"user_id\":\"7\",\"phone\":\"13800000001\",\"account\":\"driver1\","
                + "\"real_name\":\"Li\",\"post_id\":\"p1\",\"authstate\":2,\"category\":\"1\"}";
        // Parses the reply, serialises it, and parses it again, so every field checked below must
        // survive being written back under the same key names.
        UserInfoBean.DataBean stored = GsonUtils.fromJson(GsonUtils.toJson(
                GsonUtils.fromJson(reply, UserInfoBean.DataBean.class)), UserInfoBean.DataBean.class);
        // The header value is built as token_type, a space, then access_token; here that is
        // "bearer" + " " + "abc".
        assertEquals("bearer abc", stored.getToken_type() + " " + stored.getAccess_token());
        assertEquals("000000", stored.getTenant_id());
        assertEquals("7", stored.getUser_id());
        assertEquals("Li", stored.getReal_name());
        assertEquals("p1", stored.getPost_id());
        assertEquals(2, stored.getAuthstate());
        // A successful login carries no code; the login screens treat any code as an error.
        assertNull(stored.getCode());
    }

    @Test
    public void envelopeAndNestedListsAreRead() {
        // The envelope's "code" is the number 200 while data's "code" is the string "k1", so each
        // bean reads the same key with its own type.
        SmsBean sms = GsonUtils.fromJson("{\"code\":200,\"success\":true,\"msg\":\"ok\","
                + "\"data\":{\"code\":\"k1\",\"resMsg\":\"sent\"}}", SmsBean.class);
        assertEquals(200, sms.getCode());
        assertTrue(sms.isSuccess());
        assertEquals("k1", sms.getData().getCode());
        assertEquals("sent", sms.getData().getResMsg());

        OrderDetailBean detail = GsonUtils.fromJson("{\"code\":200,\"data\":{\"driverOrderId\":\"d1\",\"driverNoState\":1,"
                + "\"transportDynamicList\":[{\"titleId\":\"t2\",\"latitude\":30.5,\"longitude\":114.25,\"status\":1}]}}",
                OrderDetailBean.class);
        assertEquals("d1", detail.getData().getDriverOrderId());
        assertEquals(1, detail.getData().getDriverNoState());
        OrderDetailBean.DataBean.TransportDynamicListBean dynamic = detail.getData().getTransportDynamicList().get(0);
        assertEquals("t2", dynamic.getTitleId());
        // 114.25 is exact in binary floating point, so a delta of 0 is enough.
        assertEquals(114.25, dynamic.getLongitude(), 0);
    }

    @Test
    public void fromJsonArrayGivesAnEmptyListForBadJson() {
        List<SmsBean.DataBean> list = GsonUtils.fromJsonArray("[{\"code\":\"a\"},{\"code\":\"b\"}]", SmsBean.DataBean.class);
        assertEquals(2, list.size());
        assertEquals("b", list.get(1).getCode());
        // Malformed text yields an empty list, so callers can iterate over the result without a
        // null check or a catch.
        assertTrue(GsonUtils.fromJsonArray("{not an array", SmsBean.DataBean.class).isEmpty());
    }
}
