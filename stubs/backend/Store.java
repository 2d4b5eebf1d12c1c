/*
 * Part of the stand-in for the app's backend server (see BackendServer): the in-memory state,
 * loaded from the seed file, with the users, tokens, SMS codes and uploaded files.
 */
package backend;

import static backend.Http.num;
import static backend.Http.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Store {

    private final String seedPath;
    private final SecureRandom random = new SecureRandom();
    /** The seed's collections, changed in place as the calls come in. */
    JsonObject db;
    JsonObject settings;
    /** access token -> {userId, tenantId}; refresh token -> the same. */
    final Map<String, JsonObject> accessTokens = new HashMap<>();
    final Map<String, JsonObject> refreshTokens = new HashMap<>();
    /** SMS key -> {phone, code, expires}; and the last code sent to each phone. */
    final Map<String, JsonObject> smsKeys = new HashMap<>();
    final Map<String, String> lastSmsCode = new HashMap<>();
    /** Uploaded files by path ("files/<id>/<name>"): bytes and content type. */
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    private long seq;

    Store(String seedPath) throws IOException {
        this.seedPath = seedPath;
        load();
    }

    /** (Re)loads the seed; everything changed or issued since is dropped. */
    void load() throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(in).getAsJsonObject(); // lenient: the leading comment is allowed
        }
        settings = db.getAsJsonObject("settings");
        for (JsonObject u : list("users")) {
            u.addProperty("pwd", Http.md5(str(u, "password")));
            u.remove("password");
        }
        accessTokens.clear();
        refreshTokens.clear();
        smsKeys.clear();
        lastSmsCode.clear();
        files.clear();
        fileTypes.clear();
        seq = 900000;
    }

    // ---- collections ----

    List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = db.getAsJsonArray(name);
        if (a != null) {
            a.forEach(e -> out.add(e.getAsJsonObject()));
        }
        return out;
    }

    JsonObject add(String name, JsonObject record) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        db.getAsJsonArray(name).add(record);
        return record;
    }

    /** The first record whose member equals the value, or null. */
    JsonObject find(String name, String key, String value) {
        for (JsonObject o : list(name)) {
            if (!value.isEmpty() && str(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    String nextId() {
        return Long.toString(++seq);
    }

    int setting(String key) {
        return num(settings, key);
    }

    // ---- users and tenants ----

    JsonObject userByPhone(String phone) {
        JsonObject u = find("users", "phone", phone);
        return u != null ? u : find("users", "account", phone);
    }

    JsonObject tenant(String tenantId) {
        return find("tenants", "tenantId", tenantId);
    }

    /** The tenants a user belongs to: their own, then any more of their "tenants" list. */
    List<String> tenantsOf(JsonObject user) {
        List<String> out = new ArrayList<>();
        out.add(str(user, "tenant_id"));
        JsonArray more = user.getAsJsonArray("tenants");
        if (more != null) {
            more.forEach(e -> {
                if (!out.contains(e.getAsString())) {
                    out.add(e.getAsString());
                }
            });
        }
        return out;
    }

    /** Sets a pending review (authstate 1) that passes after the seed's reviewSeconds. */
    void submitForReview(JsonObject record) {
        setState(record, 1);
        record.addProperty("reviewAt", System.currentTimeMillis() + 1000L * setting("reviewSeconds"));
    }

    /** Passes a pending review whose time has come: authstate 1 becomes 2. */
    JsonObject reviewed(JsonObject record) {
        if (num(record, "authstate") == 1 && record.has("reviewAt")
                && System.currentTimeMillis() >= record.get("reviewAt").getAsLong()) {
            setState(record, 2);
            record.remove("reviewAt");
        }
        return record;
    }

    private static void setState(JsonObject record, int state) {
        JsonElement old = record.get("authstate");
        if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isString()) {
            record.addProperty("authstate", Integer.toString(state)); // binding records keep it as text
        } else {
            record.addProperty("authstate", state);
        }
    }

    /** What getUserInfo and the token replies show of a user. */
    JsonObject userView(JsonObject u) {
        reviewed(u);
        JsonObject v = Http.pick(u, "id", "account", "phone", "real_name", "avatar", "email", "category",
                "tenant_id", "customerid", "post_id", "postName", "role_name");
        v.addProperty("user_id", str(u, "id"));
        v.addProperty("authstate", num(u, "authstate"));
        JsonObject t = tenant(str(u, "tenant_id"));
        v.addProperty("tenantName", t == null ? "" : str(t, "tenantName"));
        return v;
    }

    // ---- tokens ----

    /** Issues a token pair for a user in a tenant: the flat object of the token endpoint. */
    JsonObject issueToken(JsonObject user, String tenantId) {
        JsonObject who = new JsonObject();
        who.addProperty("userId", str(user, "id"));
        who.addProperty("tenantId", tenantId);
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, who);
        refreshTokens.put(refresh, who);
        JsonObject t = userView(user);
        t.addProperty("access_token", access);
        t.addProperty("token_type", "bearer");
        t.addProperty("refresh_token", refresh);
        t.addProperty("expires_in", 7200);
        t.addProperty("tenant_id", tenantId);
        return t;
    }

    /**
     * The caller of a request: the token from "Blade-Auth" or "Authorization" ("bearer xyz" or
     * just the token; a Basic client credential is ignored). Throws 401 without a known token.
     */
    void authenticate(Http.Req r) {
        for (String h : new String[] {"Blade-Auth", "Authorization"}) {
            String v = r.header(h).trim();
            if (v.regionMatches(true, 0, "bearer ", 0, 7)) {
                v = v.substring(7).trim();
            }
            JsonObject who = v.isEmpty() || v.regionMatches(true, 0, "basic ", 0, 6) ? null : accessTokens.get(v);
            JsonObject user = who == null ? null : find("users", "id", str(who, "userId"));
            if (user != null) {
                r.user = reviewed(user);
                return;
            }
        }
        throw Http.error(401, 401, "请求未授权，请重新登录", null);
    }

    // ---- SMS ----

    /** "Sends" a code: stored under a new key, and written to the server's log. */
    String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        String key = UUID.randomUUID().toString();
        JsonObject s = new JsonObject();
        s.addProperty("phone", phone);
        s.addProperty("code", code);
        s.addProperty("expires", System.currentTimeMillis() + 1000L * setting("smsSeconds"));
        smsKeys.put(key, s);
        lastSmsCode.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return key;
    }

    /** Checks a typed code against the key the app got; a matching code is used up. */
    boolean checkSms(String key, String phone, String code) {
        JsonObject s = smsKeys.get(key);
        if (s == null || System.currentTimeMillis() > s.get("expires").getAsLong()
                || !str(s, "phone").equals(phone) || !str(s, "code").equals(code)) {
            return false;
        }
        smsKeys.remove(key);
        return true;
    }
}
