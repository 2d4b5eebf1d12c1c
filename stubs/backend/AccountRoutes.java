/*
 * Part of the stand-in for the app's backend server (see BackendServer): accounts, SMS codes,
 * tokens, users, tenants and posts, uploads, version, notices, help and real-name verification.
 */
package backend;

import static backend.Http.array;
import static backend.Http.fail;
import static backend.Http.num;
import static backend.Http.ok;
import static backend.Http.pick;
import static backend.Http.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class AccountRoutes {

    private final Store db;

    AccountRoutes(Store db) {
        this.db = db;
    }

    void register(BackendServer.Core c) {
        c.open("POST", "blade-auth/oauth/token", this::token);
        c.open("GET", "blade-resource/sms/sendSms", this::sendSms);
        c.open("POST", "blade-user/addUser", this::addUser);
        c.open("POST", "blade-user/resetPassword", this::resetPassword);
        c.open("GET", "blade-user/bindWetchat", this::bindWechat);
        c.open("GET", "sns/oauth2/access_token", this::wechat);
        c.open("GET", "sns/userinfo", this::wechat);
        c.open("GET", "blade-workorder/version/getTheNewVersion", this::version);
        c.route("GET", "blade-user/getUserInfo", this::userInfo);
        c.route("POST", "blade-user/updateUser", this::updateUser);
        c.route("GET", "blade-user/tenantInfoByPhone", this::companiesOfPhone);
        c.route("GET", "blade-system/tenant/loginlistbyname", this::tenantsByName);
        c.route("GET", "blade-system/post/getPostByTenantId", this::posts);
        c.route("POST", "blade-system/post/save", this::savePost);
        c.route("POST", "blade-oa/file/uploadWithOpens", this::upload);
        c.route("POST", "blade-oa/file/uploads", this::upload);
        c.route("GET", "blade-workorder/notice/getAllList", this::notices);
        c.route("GET", "blade-workorder/notice/read", this::readNotice);
        c.route("GET", "blade-workorder/help/getAllList", this::help);
        c.route("POST", "blade-workorder/trailercar/authRealName", this::submitRealName);
        c.route("GET", "blade-workorder/trailercar/getAuthRealName", this::realName);
    }

    // ---- token endpoint: a flat token object; a refused grant carries code and msg ----

    private JsonElement token(Http.Req r) {
        String grant = r.q("grant_type");
        JsonObject user;
        String tenantId = r.header("Tenant-Id");
        switch (grant) {
            case "phone_pwd":
            case "password":
                user = db.userByPhone(r.q("username"));
                if (user == null || !str(user, "pwd").equalsIgnoreCase(r.q("password"))) {
                    throw fail("账号或密码错误");
                }
                break;
            case "phone_sms":
                user = db.userByPhone(r.q("phone"));
                if (user == null) {
                    throw fail("该手机号尚未注册");
                }
                if (!db.checkSms(r.header("MobileSms-Key"), r.q("phone"), r.q("code"))) {
                    throw fail("验证码错误或已过期");
                }
                break;
            case "refresh_token":
            case "switch_token":
                JsonObject who = db.refreshTokens.get(r.q("refresh_token"));
                user = who == null ? null : db.find("users", "id", str(who, "userId"));
                if (user == null) {
                    // an unusable refresh token is an authorisation failure, not a token object
                    throw Http.error(401, 401, "refresh_token无效，请重新登录", null);
                }
                if (grant.equals("switch_token")) {
                    if (tenantId.isEmpty()) {
                        tenantId = r.q("Tenant-Id");
                    }
                    if (!r.q("phone").isEmpty() && !r.q("phone").equals(str(user, "phone"))) {
                        throw fail("手机号与账号不符");
                    }
                    if (!db.tenantsOf(user).contains(tenantId)) {
                        throw fail("该用户不属于所选公司");
                    }
                } else if (!db.tenantsOf(user).contains(tenantId)) {
                    tenantId = str(who, "tenantId");
                }
                break;
            default:
                throw fail("不支持的授权类型: " + grant);
        }
        return db.issueToken(user, tenantId.isEmpty() ? str(user, "tenant_id") : tenantId);
    }

    // ---- SMS and account ----

    private JsonElement sendSms(Http.Req r) {
        String phone = r.q("phone");
        if (!phone.matches("1\\d{10}")) {
            JsonObject data = new JsonObject();
            data.addProperty("resMsg", "手机号码格式不正确");
            throw fail("手机号码格式不正确", data);
        }
        JsonObject data = new JsonObject();
        data.addProperty("code", db.sendSms(phone));
        data.addProperty("resMsg", "发送成功");
        return ok(data);
    }

    private JsonElement addUser(Http.Req r) {
        JsonObject b = r.body();
        String phone = str(b, "phone");
        if (!phone.matches("1\\d{10}")) {
            throw fail("手机号码格式不正确");
        }
        if (db.userByPhone(phone) != null) {
            throw fail("该手机号已注册");
        }
        if (str(b, "password").length() < 6) {
            throw fail("密码长度不能少于6位");
        }
        if (!db.checkSms(r.header("MobileSms-Key"), phone, r.q("smscode"))) {
            throw fail("验证码错误或已过期");
        }
        JsonObject u = new JsonObject();
        u.addProperty("id", db.nextId());
        u.addProperty("account", phone);
        u.addProperty("phone", phone);
        u.addProperty("pwd", Http.md5(str(b, "password")));
        u.addProperty("category", "1");
        u.addProperty("authstate", 0);
        u.addProperty("role_name", roleName("1"));
        u.addProperty("tenant_id", str(db.settings, "registerTenantId"));
        db.add("users", u);
        JsonObject out = ok();
        out.addProperty("msg", "注册成功");
        return out;
    }

    private JsonElement resetPassword(Http.Req r) {
        JsonObject b = r.body();
        JsonObject u = db.userByPhone(str(b, "phone"));
        if (u == null) {
            throw fail("该手机号尚未注册");
        }
        if (!str(b, "password").matches("[0-9a-fA-F]{32}")) {
            throw fail("密码格式不正确");
        }
        if (!db.checkSms(r.header("MobileSms-Key"), str(b, "phone"), str(b, "smscode"))) {
            throw fail("验证码错误或已过期");
        }
        u.addProperty("pwd", str(b, "password").toLowerCase());
        return ok();
    }

    private JsonElement bindWechat(Http.Req r) {
        JsonObject u = db.userByPhone(r.q("phone"));
        if (u == null) {
            throw fail("该手机号尚未注册");
        }
        if (r.q("oauthId").isEmpty()) {
            throw fail("缺少微信授权信息");
        }
        if (!db.checkSms(r.header("MobileSms-Key"), r.q("phone"), r.q("smscode"))) {
            throw fail("验证码错误或已过期");
        }
        u.addProperty("oauthId", r.q("oauthId"));
        return ok();
    }

    /**
     * WeChat sign-in is an outside sign-in service that is not rebuilt: never signed in. Answered
     * as WeChat answers errors, with HTTP 200 and errcode (a 401 would end the app's own session).
     */
    private JsonElement wechat(Http.Req r) {
        // The request is never read. Both the access_token and userinfo routes get this one fixed
        // error body, whatever code or token is sent. WeChat's own endpoints, by contrast, answer
        // a valid code with an access token and a valid token with the user's profile.
        JsonObject o = new JsonObject();
        o.addProperty("errcode", 40029);
        o.addProperty("errmsg", "not signed in: WeChat sign-in is not available");
        o.addProperty("code", 400);
        o.addProperty("msg", "未登录微信");
        return o;
    }

    // ---- users, tenants, posts ----

    private JsonElement userInfo(Http.Req r) {
        JsonObject u = db.userByPhone(r.q("phone"));
        if (u == null) {
            JsonObject data = new JsonObject();
            data.addProperty("msg", "用户不存在");
            throw fail("用户不存在", data);
        }
        JsonObject v = db.userView(u);
        JsonObject t = db.tenantsOf(u).contains(r.q("TenantId")) ? db.tenant(r.q("TenantId")) : null;
        if (t != null) {
            v.addProperty("tenant_id", str(t, "tenantId"));
            v.addProperty("tenantName", str(t, "tenantName"));
        }
        return ok(v);
    }

    private JsonElement updateUser(Http.Req r) {
        JsonObject b = r.body();
        JsonObject u = r.user;
        if (!str(b, "id").equals(str(u, "id"))) {
            throw fail("只能修改本人信息");
        }
        if (b.has("avatar")) {
            u.addProperty("avatar", str(b, "avatar"));
        }
        if (b.has("email")) {
            if (!str(b, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw fail("邮箱格式不正确");
            }
            u.addProperty("email", str(b, "email"));
        }
        if (b.has("phone")) {
            String phone = str(b, "phone");
            JsonObject other = db.userByPhone(phone);
            if (!phone.matches("1\\d{10}") || other != null && other != u) {
                throw fail(other != null ? "该手机号已被使用" : "手机号码格式不正确");
            }
            u.addProperty("phone", phone);
            u.addProperty("account", phone);
        }
        if (b.has("tenantId")) {
            JsonObject t = db.tenant(str(b, "tenantId"));
            if (t == null) {
                throw fail("公司不存在");
            }
            u.addProperty("tenant_id", str(t, "tenantId"));
            u.addProperty("customerid", str(t, "customerId"));
            u.addProperty("post_id", "");
            u.addProperty("postName", "");
        }
        if (b.has("postId")) {
            JsonObject p = db.find("posts", "id", str(b, "postId"));
            if (p == null || !str(p, "tenantId").equals(str(u, "tenant_id"))) {
                throw fail("职位不存在");
            }
            u.addProperty("post_id", str(p, "id"));
            u.addProperty("postName", str(p, "postName"));
        }
        return ok();
    }

    private JsonElement companiesOfPhone(Http.Req r) {
        JsonObject u = db.userByPhone(r.q("phone"));
        List<JsonObject> out = new ArrayList<>();
        for (String id : u == null ? new ArrayList<String>() : db.tenantsOf(u)) {
            JsonObject t = db.tenant(id);
            if (t != null) {
                out.add(pick(t, "tenantId", "tenantName", "customerId"));
            }
        }
        return ok(array(out));
    }

    private JsonElement tenantsByName(Http.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : db.list("tenants")) {
            if (Http.contains(t, r.q("tenantName").trim(), "tenantName")) {
                out.add(pick(t, "tenantId", "tenantName", "customerId"));
            }
        }
        return ok(array(out));
    }

    private JsonElement posts(Http.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : db.list("posts")) {
            if (str(p, "tenantId").equals(r.q("tenantId"))
                    && (r.q("category").isEmpty() || str(p, "category").equals(r.q("category")))) {
                out.add(pick(p, "id", "postName", "category", "tenantId"));
            }
        }
        return ok(array(out));
    }

    private JsonElement savePost(Http.Req r) {
        JsonObject b = r.body();
        String name = str(b, "postName").trim();
        if (name.isEmpty()) {
            throw fail("请输入职位名称");
        }
        if (db.tenant(str(b, "tenantId")) == null) {
            throw fail("公司不存在");
        }
        for (JsonObject p : db.list("posts")) {
            if (str(p, "tenantId").equals(str(b, "tenantId")) && str(p, "category").equals(str(b, "category"))
                    && str(p, "postName").equals(name)) {
                throw fail("该职位已存在");
            }
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", db.nextId());
        p.addProperty("postName", name);
        p.addProperty("category", str(b, "category"));
        p.addProperty("tenantId", str(b, "tenantId"));
        db.add("posts", p);
        return ok(p.deepCopy());
    }

    // ---- uploads: one filePath per part, in order ----

    private JsonElement upload(Http.Req r) {
        if (r.parts.isEmpty()) {
            throw fail("请选择要上传的文件");
        }
        JsonArray out = new JsonArray();
        for (Http.Part p : r.parts) {
            String name = p.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            String path = "files/" + db.nextId() + "/" + (name.isEmpty() ? "file" : name);
            String type = p.contentType;
            if (type.equals("application/octet-stream") && URLConnection.guessContentTypeFromName(name) != null) {
                type = URLConnection.guessContentTypeFromName(name);
            }
            db.files.put(path, p.bytes);
            db.fileTypes.put(path, type);
            JsonObject f = new JsonObject();
            f.addProperty("filePath", r.url(path));
            f.addProperty("originalName", p.fileName);
            out.add(f);
        }
        return ok(out);
    }

    // ---- version, notices, help ----

    private JsonElement version(Http.Req r) {
        JsonObject v = db.settings.getAsJsonObject("version").deepCopy();
        v.addProperty("url", r.url(str(v, "url")));
        return ok(v);
    }

    /** Notices of the caller (addressed to them, or to everyone); query type 2 = waybill notices, type 1 = the others. */
    private JsonElement notices(Http.Req r) {
        String uid = str(r.user, "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : db.list("notices")) {
            int type = num(n, "type");
            boolean mine = str(n, "userId").isEmpty() || str(n, "userId").equals(uid);
            boolean wanted = r.q("type").isEmpty() || (r.q("type").equals("2") ? type == 2 : type != 2);
            if (mine && wanted) {
                JsonObject v = pick(n, "id", "type", "title", "content", "createTime", "jsonStr");
                v.addProperty("type", type);
                v.addProperty("isRead", readers(n).contains(new JsonPrimitive(uid)) ? 1 : 0);
                out.add(v);
            }
        }
        out.sort(Comparator.comparing((JsonObject n) -> str(n, "createTime")).reversed());
        return ok(Http.page(out, r));
    }

    private JsonElement readNotice(Http.Req r) {
        JsonObject n = db.find("notices", "id", r.q("id"));
        String uid = str(r.user, "id");
        if (n == null || !str(n, "userId").isEmpty() && !str(n, "userId").equals(uid)) {
            throw fail("通知不存在");
        }
        if (!readers(n).contains(new JsonPrimitive(uid))) {
            readers(n).add(uid);
        }
        return ok();
    }

    private static JsonArray readers(JsonObject n) {
        if (!n.has("readBy")) {
            n.add("readBy", new JsonArray());
        }
        return n.getAsJsonArray("readBy");
    }

    private JsonElement help(Http.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : db.list("help")) {
            out.add(pick(h, "id", "sort", "title", "content"));
        }
        out.sort(Comparator.comparingInt(h -> num(h, "sort")));
        JsonObject data = new JsonObject();
        data.add("records", array(out));
        data.addProperty("total", out.size());
        return ok(data);
    }

    // ---- real-name verification ----

    private JsonElement submitRealName(Http.Req r) {
        JsonObject b = r.body();
        JsonObject u = r.user;
        String category = str(b, "category");
        JsonObject t = db.tenant(str(b, "tenantId"));
        JsonObject post = db.find("posts", "id", str(b, "postId"));
        if (str(b, "name").trim().isEmpty()) {
            throw fail("请输入真实姓名");
        }
        if (!category.matches("[2346]")) {
            throw fail("认证身份不正确");
        }
        if (t == null) {
            throw fail("所选公司不存在");
        }
        if (post == null || !str(post, "tenantId").equals(str(t, "tenantId"))) {
            throw fail("所选职务不存在");
        }
        if (num(u, "authstate") == 1) {
            throw fail("实名认证审核中，请勿重复提交");
        }
        u.addProperty("real_name", str(b, "name").trim());
        u.addProperty("category", category);
        u.addProperty("role_name", roleName(category));
        u.addProperty("tenant_id", str(t, "tenantId"));
        u.addProperty("customerid", str(t, "customerId"));
        u.addProperty("post_id", str(post, "id"));
        u.addProperty("postName", str(post, "postName"));
        JsonObject rn = new JsonObject();
        rn.addProperty("name", str(b, "name").trim());
        rn.addProperty("customerName", str(t, "tenantName"));
        rn.addProperty("postName", str(post, "postName"));
        rn.addProperty("phone", str(u, "phone"));
        rn.addProperty("category", category);
        rn.addProperty("filepath", str(b, "filePath"));
        u.add("realName", rn);
        db.submitForReview(u);
        return ok();
    }

    private JsonElement realName(Http.Req r) {
        JsonObject u = r.user;
        JsonObject data = u.has("realName") ? u.getAsJsonObject("realName").deepCopy() : new JsonObject();
        if (!data.has("name")) {
            data.addProperty("name", str(u, "real_name"));
            data.addProperty("phone", str(u, "phone"));
            data.addProperty("postName", str(u, "postName"));
            data.addProperty("filepath", "");
        }
        List<String> urls = new ArrayList<>();
        for (String p : str(data, "filepath").split(",")) {
            urls.add(r.url(p.trim()));
        }
        data.addProperty("filepath", String.join(",", urls));
        data.addProperty("authstate", num(u, "authstate"));
        data.addProperty("isbindingCar", bound("carBindings", u) ? 1 : 0);
        data.addProperty("isbindingShip", bound("shipBindings", u) ? 1 : 0);
        return ok(data);
    }

    private boolean bound(String bindings, JsonObject u) {
        return db.find(bindings, "phone", str(u, "phone")) != null;
    }

    private String roleName(String category) {
        return str(db.settings.getAsJsonObject("roles"), category);
    }
}
