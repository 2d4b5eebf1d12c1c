/*
 * Part of the stand-in for the app's backend server (see BackendServer): bindings of vehicles and
 * ships to users, the ship list with positions and tracks, and the ship orders with their
 * dynamics, dynamic types and oil stations.
 *
 * A binding is a record of the user's phone with a car ("carBindings") or a ship ("shipBindings"),
 * a post and a job state; it is reviewed (authstate "1", then "2") like a real-name submission.
 */
package backend;

import static backend.Http.array;
import static backend.Http.contains;
import static backend.Http.fail;
import static backend.Http.num;
import static backend.Http.ok;
import static backend.Http.pick;
import static backend.Http.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Every endpoint is registered through route, so each call needs a token, and handlers read the
 * caller from r.user. A caller can change or read a binding only if its phone matches the
 * caller's, and history lists filter by the phone query. bindCar and bindShip check every plate or
 * ship for duplicates before adding any, so a rejected request stores nothing. The view builders
 * call db.reviewed before reading the binding. Ship dynamics live inside their order's "dynamics"
 * array, which shipOrder creates when it is absent; failures come back through fail with a
 * message.
 */
final class FleetRoutes {

    private static final String T = "blade-workorder/tship/";

    private final Store db;

    FleetRoutes(Store db) {
        this.db = db;
    }

    void register(BackendServer.Core c) {
        c.route("POST", "blade-workorder/trailercar/bindingCarinfo", this::bindCar);
        c.route("POST", "blade-workorder/trailercar/updateCarinfo", this::updateCar);
        c.route("GET", "blade-workorder/trailercar/getCarDetail", this::carDetail);
        c.route("GET", "blade-workorder/trailercar/getHistoryCarinfo", this::carHistory);
        c.route("POST", T + "bindingShipinfo", this::bindShip);
        c.route("POST", T + "updateBindShipinfo", this::updateShip);
        c.route("GET", T + "getShipDetail", this::shipDetail);
        c.route("GET", T + "getHistoryShipinfo", this::shipHistory);
        c.route("GET", T + "getShipList", this::shipList);
        c.route("GET", T + "getShipPositionById", this::shipPosition);
        c.route("GET", "blade-workorder/transmap/getShipTrackById", this::shipTrack);
        c.route("GET", T + "getOrderInfoById", this::shipOrderTimeline);
        c.route("GET", T + "getShipDynamic", this::shipDynamic);
        c.route("GET", T + "getShipDynamicType", this::shipDynamicTypes);
        c.route("GET", T + "getOilStation", r -> ok(array(db.list("oilStations"))));
        c.route("POST", T + "addShipDynamic", r -> saveShipDynamic(r, false));
        c.route("POST", T + "updateShipDynamic", r -> saveShipDynamic(r, true));
    }

    // ---- shared ----

    private JsonObject tenantOfCustomer(String customerId) {
        JsonObject t = db.find("tenants", "customerId", customerId);
        if (t == null) {
            throw fail("所选车队或公司不存在");
        }
        return t;
    }

    private JsonObject post(String postId, String tenantId) {
        JsonObject p = db.find("posts", "id", postId);
        if (p == null || !str(p, "tenantId").equals(tenantId)) {
            throw fail("所选职位不存在");
        }
        return p;
    }

    private JsonObject ownBinding(Http.Req r, String collection, String id) {
        JsonObject b = db.find(collection, "id", id);
        if (b == null || !str(b, "phone").equals(str(r.user, "phone"))) {
            throw fail("绑定记录不存在");
        }
        return b;
    }

    private JsonObject newBinding(Http.Req r, JsonObject tenant) {
        JsonObject b = new JsonObject();
        b.addProperty("id", db.nextId());
        b.addProperty("phone", str(r.user, "phone"));
        b.addProperty("userid", str(r.user, "id"));
        b.addProperty("drivername", str(r.user, "real_name"));
        b.addProperty("tenantId", str(tenant, "tenantId"));
        b.addProperty("customerid", str(tenant, "customerId"));
        b.addProperty("addtime", Http.now());
        b.addProperty("authstate", "0");
        return b;
    }

    private void setPost(JsonObject binding, JsonObject body, JsonObject tenant) {
        if (!str(body, "postId").isEmpty()) {
            JsonObject p = post(str(body, "postId"), str(tenant, "tenantId"));
            binding.addProperty("postId", str(p, "id"));
            binding.addProperty("postName", str(p, "postName"));
        }
        if (body.has("jobstate")) {
            binding.addProperty("jobstate", num(body, "jobstate"));
        }
        for (String k : new String[] {"startdate", "enddate"}) {
            if (body.has(k)) {
                binding.addProperty(k, str(body, k));
            }
        }
    }

    // ---- vehicle bindings ----

    private JsonElement bindCar(Http.Req r) {
        JsonObject body = r.body();
        JsonObject tenant = tenantOfCustomer(str(body, "ownerteam"));
        boolean driver = !str(r.user, "category").equals("2");
        if (driver && str(body, "postId").isEmpty()) {
            throw fail("请选择职位");
        }
        List<String> plates = new ArrayList<>();
        for (String p : str(body, "carNums").split("[,，\\s]+")) {
            if (!p.isEmpty()) {
                plates.add(p.toUpperCase());
            }
        }
        if (plates.isEmpty()) {
            throw fail("请输入车牌号");
        }
        for (String plate : plates) {
            for (JsonObject b : db.list("carBindings")) {
                if (str(b, "phone").equals(str(r.user, "phone")) && str(b, "carnum").equals(plate)) {
                    throw fail("车辆" + plate + "已绑定");
                }
            }
        }
        for (String plate : plates) {
            JsonObject b = newBinding(r, tenant);
            b.addProperty("carnum", plate);
            b.addProperty("postId", str(r.user, "post_id"));
            b.addProperty("postName", str(r.user, "postName"));
            b.addProperty("jobstate", 0);
            setPost(b, body, tenant);
            db.submitForReview(b);
            db.add("carBindings", b);
            JsonObject car = db.find("vehicles", "carnum", plate);
            if (car == null) {
                car = new JsonObject();
                car.addProperty("id", db.nextId());
                car.addProperty("carnum", plate);
                car.addProperty("cartype", str(r.user, "category").equals("6") ? "2" : "1");
                car.addProperty("category", driver ? str(r.user, "category") : "3");
                car.addProperty("driver", "");
                car.addProperty("phone", "");
                db.add("vehicles", car);
            }
            car.addProperty("customerid", str(tenant, "customerId"));
            car.addProperty("ownerteam", str(tenant, "customerId"));
            car.addProperty("tenantId", str(tenant, "tenantId"));
            if (driver) { // the driver now drives this car for the fleet
                car.addProperty("driver", str(r.user, "real_name"));
                car.addProperty("phone", str(r.user, "phone"));
                car.addProperty("category", str(r.user, "category"));
            }
        }
        return ok();
    }

    private JsonElement updateCar(Http.Req r) {
        JsonObject body = r.body();
        JsonObject b = ownBinding(r, "carBindings", str(body, "id"));
        JsonObject tenant = tenantOfCustomer(str(body, "customerid").isEmpty() ? str(b, "customerid") : str(body, "customerid"));
        setPost(b, body, tenant);
        b.addProperty("tenantId", str(tenant, "tenantId"));
        b.addProperty("customerid", str(tenant, "customerId"));
        if (!str(body, "carNum").trim().isEmpty()) {
            b.addProperty("carnum", str(body, "carNum").trim().toUpperCase());
        }
        b.addProperty("updtime", Http.now());
        db.submitForReview(b);
        return ok();
    }

    private JsonObject carView(JsonObject b) {
        db.reviewed(b);
        JsonObject v = pick(b, "id", "carnum", "postName", "postId", "customerid", "tenantId", "authstate", "phone");
        JsonObject car = db.find("vehicles", "carnum", str(b, "carnum"));
        v.addProperty("cartype", car == null ? "1" : str(car, "cartype"));
        v.addProperty("jobstate", num(b, "jobstate"));
        v.addProperty("customername", str(db.tenant(str(b, "tenantId")), "tenantName"));
        return v;
    }

    private JsonElement carDetail(Http.Req r) {
        return ok(carView(ownBinding(r, "carBindings", r.q("id"))));
    }

    private JsonElement carHistory(Http.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : db.list("carBindings")) {
            if (str(b, "phone").equals(r.q("phone"))) {
                out.add(carView(b));
            }
        }
        return ok(array(out));
    }

    // ---- ship bindings ----

    private JsonObject ship(String shipid, String shipname) {
        for (JsonObject s : db.list("ships")) {
            if (!shipid.isEmpty() ? str(s, "shipid").equals(shipid) : !shipname.isEmpty() && str(s, "shipname").equals(shipname)) {
                return s;
            }
        }
        throw fail("船舶不存在");
    }

    private JsonElement bindShip(Http.Req r) {
        JsonObject body = r.body();
        JsonObject ids = body.has("shipids") && body.get("shipids").isJsonObject() ? body.getAsJsonObject("shipids") : new JsonObject();
        if (ids.isEmpty()) {
            throw fail("请选择船舶");
        }
        for (String shipid : ids.keySet()) {
            ship(shipid, "");
            for (JsonObject b : db.list("shipBindings")) {
                if (str(b, "phone").equals(str(r.user, "phone")) && str(b, "shipid").equals(shipid)) {
                    throw fail("船舶" + str(ship(shipid, ""), "shipname") + "已绑定");
                }
            }
        }
        for (Map.Entry<String, JsonElement> e : ids.entrySet()) {
            JsonObject s = ship(e.getKey(), "");
            JsonObject tenant = tenantOfCustomer(e.getValue().isJsonNull() ? str(s, "customerid") : e.getValue().getAsString());
            JsonObject b = newBinding(r, tenant);
            b.addProperty("shipid", str(s, "shipid"));
            b.addProperty("shipname", str(s, "shipname"));
            b.addProperty("postId", str(r.user, "post_id"));
            b.addProperty("postName", str(r.user, "postName"));
            b.addProperty("jobstate", 0);
            setPost(b, body, tenant);
            db.submitForReview(b);
            db.add("shipBindings", b);
        }
        return ok();
    }

    private JsonElement updateShip(Http.Req r) {
        JsonObject body = r.body();
        JsonObject b = ownBinding(r, "shipBindings", str(body, "id"));
        if (!str(body, "shipid").isEmpty() && !str(body, "shipid").equals(str(b, "shipid"))) {
            JsonObject s = ship(str(body, "shipid"), "");
            b.addProperty("shipid", str(s, "shipid"));
            b.addProperty("shipname", str(s, "shipname"));
        }
        setPost(b, body, db.tenant(str(b, "tenantId")));
        b.addProperty("updtime", Http.now());
        db.submitForReview(b);
        return ok();
    }

    private JsonObject shipView(JsonObject b) {
        db.reviewed(b);
        JsonObject v = pick(b, "id", "shipname", "postName", "postId", "tenantId", "authstate", "startdate", "enddate",
                "addtime", "updtime");
        v.addProperty("shipid", num(b, "shipid"));
        v.addProperty("jobstate", num(b, "jobstate"));
        v.addProperty("customername", str(db.tenant(str(b, "tenantId")), "tenantName"));
        return v;
    }

    private JsonElement shipDetail(Http.Req r) {
        JsonObject b = ownBinding(r, "shipBindings", r.q("id"));
        JsonObject v = shipView(b);
        v.addProperty("shipid", str(b, "shipid"));
        JsonArray crew = new JsonArray();
        for (JsonObject m : db.list("shipBindings")) {
            if (str(m, "shipid").equals(str(b, "shipid"))) {
                JsonObject c = pick(m, "postId", "postName", "drivername");
                c.addProperty("jobstate", num(m, "jobstate"));
                c.addProperty("driverid", str(m, "userid"));
                JsonObject u = db.find("users", "id", str(m, "userid"));
                c.addProperty("avatar", str(u, "avatar"));
                crew.add(c);
            }
        }
        v.add("membder", crew);
        return ok(v);
    }

    private JsonElement shipHistory(Http.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : db.list("shipBindings")) {
            if (str(b, "phone").equals(r.q("phone"))) {
                out.add(shipView(b));
            }
        }
        return ok(array(out));
    }

    // ---- ships, positions, tracks ----

    private JsonElement shipList(Http.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : db.list("ships")) {
            if (contains(s, r.q("shipname").trim(), "shipname", "englishname")) {
                JsonObject v = s.deepCopy();
                v.remove("position");
                v.remove("track");
                out.add(v);
            }
        }
        return ok(array(out));
    }

    private JsonElement shipPosition(Http.Req r) {
        JsonObject s = ship(r.q("shipid"), r.q("shipname"));
        if (!s.has("position")) {
            throw fail("未查询到该船舶的位置信息");
        }
        JsonObject p = s.getAsJsonObject("position").deepCopy();
        p.addProperty("shipid", str(s, "shipid"));
        p.addProperty("name", str(s, "shipname"));
        return ok(p);
    }

    private JsonElement shipTrack(Http.Req r) {
        JsonObject s = ship(r.q("shipid"), r.q("shipname"));
        JsonArray points = s.has("track") ? s.getAsJsonArray("track") : new JsonArray();
        return ok(array(OrderRoutes.track(points, r.q("qryBtm"), r.q("qryEtm"))));
    }

    // ---- ship orders and their dynamics ----

    private JsonObject shipOrder(String operationnumber) {
        JsonObject o = db.find("shipOrders", "operationnumber", operationnumber);
        if (o == null) {
            throw fail("作业单不存在");
        }
        if (!o.has("dynamics")) {
            o.add("dynamics", new JsonArray());
        }
        return o;
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** The VO of a ship dynamic: operationdynamicVO (type 1) or operationperiodicityVO (type 2). */
    private static JsonObject vo(JsonObject d) {
        String k = num(d, "type") == 2 ? "operationperiodicityVO" : "operationdynamicVO";
        return d.has(k) && d.get(k).isJsonObject() ? d.getAsJsonObject(k) : new JsonObject();
    }

    private String typeName(int type, int typeid) {
        for (JsonObject t : db.list("shipDynamicTypes")) {
            if (num(t, "type") == type && num(t, "typeid") == typeid) {
                return str(t, "typename");
            }
        }
        return "";
    }

    private JsonElement shipOrderTimeline(Http.Req r) {
        JsonObject o = shipOrder(r.q("operationnumber"));
        List<JsonObject> dyn = list(o.getAsJsonArray("dynamics"));
        dyn.sort(Comparator.comparing((JsonObject d) -> str(d, "createtime")).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : dyn.isEmpty() ? List.of(new JsonObject()) : dyn) {
            JsonObject vo = vo(d);
            boolean periodic = num(d, "type") == 2;
            JsonObject row = pick(o, "shipid", "shipname", "voyageno", "startingportname", "destinationportname",
                    "operationnumber");
            row.addProperty("id", str(d, "id"));
            row.addProperty("type", num(d, "type"));
            row.addProperty("dynamictype", num(d, "typeid"));
            row.addProperty("typename", typeName(num(d, "type"), num(d, "typeid")));
            row.addProperty("dynamicinfo", str(vo, periodic ? "periodicityinfo" : "dynamicinfo"));
            row.addProperty("dynamicdate", str(vo, periodic ? "periodicitydate" : "dynamicdate"));
            row.addProperty("filepath", str(vo, "filepath"));
            row.addProperty("status", num(o, "status"));
            rows.add(row);
        }
        return ok(array(rows));
    }

    private JsonElement shipDynamic(Http.Req r) {
        for (JsonObject o : db.list("shipOrders")) {
            for (JsonObject d : list(o.has("dynamics") ? o.getAsJsonArray("dynamics") : new JsonArray())) {
                if (str(d, "id").equals(r.q("id")) && (r.q("type").isEmpty() || r.q("type").equals(str(d, "type")))) {
                    JsonObject v = d.deepCopy();
                    v.addProperty("id", num(d, "id"));
                    JsonObject vo = vo(v);
                    vo.addProperty("typename", typeName(num(d, "type"), num(d, "typeid")));
                    // the id the edit screen sends back to updateShipDynamic
                    vo.addProperty(num(d, "type") == 2 ? "operationperiodicityid" : "operationdynamicid", str(d, "id"));
                    return ok(v);
                }
            }
        }
        throw fail("动态不存在");
    }

    private JsonElement shipDynamicTypes(Http.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : db.list("shipDynamicTypes")) {
            if (r.q("type").isEmpty() || r.q("type").equals(str(t, "type"))) {
                out.add(t.deepCopy());
            }
        }
        return ok(array(out));
    }

    private JsonElement saveShipDynamic(Http.Req r, boolean edit) {
        JsonObject body = r.body();
        JsonObject o = shipOrder(str(body, "operationnumber"));
        int type = num(body, "type");
        if (type != 1 && type != 2) {
            throw fail("动态类型不正确");
        }
        if (typeName(type, num(body, "typeid")).isEmpty()) {
            throw fail("动态类型不存在");
        }
        String key = type == 2 ? "operationperiodicityVO" : "operationdynamicVO";
        if (!body.has(key) || !body.get(key).isJsonObject()) {
            throw fail("缺少动态内容");
        }
        JsonObject vo = body.getAsJsonObject(key).deepCopy();
        JsonObject more = vo.has("operationdynamicmore") && vo.get("operationdynamicmore").isJsonObject()
                ? vo.getAsJsonObject("operationdynamicmore") : null;
        if (more != null) { // the names of the chosen oil stations
            for (String k : new String[] {"addfooilstation", "adddooilstation"}) {
                JsonObject st = db.find("oilStations", "oilwharfid", str(more, k));
                more.addProperty(k + "name", str(st, "oilstation"));
            }
        }
        vo.addProperty("fullname", str(r.user, "real_name"));
        vo.addProperty("createid", str(r.user, "id"));
        JsonObject d = null;
        if (edit) {
            for (JsonObject x : list(o.getAsJsonArray("dynamics"))) {
                if (str(x, "id").equals(str(body, "id"))) {
                    d = x;
                }
            }
            if (d == null) {
                throw fail("动态不存在");
            }
            d.remove("operationdynamicVO");
            d.remove("operationperiodicityVO");
        } else {
            d = new JsonObject();
            d.addProperty("id", db.nextId());
            d.addProperty("createtime", Http.now());
            o.getAsJsonArray("dynamics").add(d);
        }
        vo.addProperty("createtime", str(d, "createtime"));
        d.addProperty("type", type);
        d.addProperty("typeid", num(body, "typeid"));
        d.addProperty("operationnumber", str(o, "operationnumber"));
        d.addProperty("voyageno", str(body, "voyageno").isEmpty() ? str(o, "voyageno") : str(body, "voyageno"));
        d.add(key, vo);
        return ok();
    }
}
