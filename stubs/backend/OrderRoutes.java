/*
 * Part of the stand-in for the app's backend server (see BackendServer): dispatch orders (the
 * fleet side), the drivers' waybills with their transport dynamics, the cars of a customer, box
 * types, and car positions and tracks.
 *
 * A dispatch order ("printOrders", status "1" 待接单 .. "8" 已完成) is received by the fleet
 * of its toCustomerid; assigning drivers creates one waybill per driver ("waybills",
 * driverNoState 0 待接单, 1 待运输, 2 在途中, 3 已完成, 4 已取消/撤回). A driver sees the waybills
 * with their phone; a fleet manager (category "2") those of orders sent to their customer.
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
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class OrderRoutes {

    private static final String W = "blade-workorder/printCarOrderApp/";
    private static final List<String> STATE_TEXT = List.of("待接单", "待运输", "在途中", "已完成", "已取消");
    private static final String[] ORDER_FIELDS = {"id", "status", "startaddress", "endaddress", "orderSendTime",
            "loadTime", "loadTimeFact", "unloadTime", "unloadTimeFact", "loadUsername", "loadUserPhone", "unloadUsername",
            "unloadUserPhone", "boxNum", "boxNo", "attentionId", "remark", "sendNo", "worderId", "worderNo", "middleId",
            "carId", "recordId", "fromCustomerid", "fromCustomername", "fromUserid", "createUserid", "toCustomerid",
            "toCustomername", "toUsername", "toPhone", "truckFee", "invalidRemark", "hasToStamp", "toStamp", "toFilePath",
            "tostampTime", "printName", "createTime"};

    private final Store db;

    OrderRoutes(Store db) {
        this.db = db;
    }

    void register(BackendServer.Core c) {
        c.route("GET", W + "getOrderInfoByDriver", r -> waybillList(r, false));
        c.route("GET", W + "getOrderDriverListAPP", r -> waybillList(r, true));
        c.route("GET", W + "getDynamicTypeNumber", r -> waybillCounts(r, false));
        c.route("GET", W + "getDynamicTypeNumber3", r -> waybillCounts(r, true));
        c.route("GET", W + "getDynamicTypeNumber2", this::orderCounts);
        c.route("GET", W + "getPrintOrderDetailDriver", this::waybillDetail);
        c.route("GET", W + "driverAcceptOrder", this::accept);
        c.route("GET", W + "rollbackDriverOrder", this::rollback);
        c.route("GET", W + "getDynamicStatus", this::dynamicTypes);
        c.route("POST", W + "addCarDynamic", r -> saveDynamic(r, false));
        c.route("POST", W + "updateCarDynamic", r -> saveDynamic(r, true));
        c.route("GET", W + "getPrintRecordListAPP", this::orderList);
        c.route("GET", W + "getPrintOrderDetailOperate", this::orderDetail);
        c.route("GET", W + "fleetReceivePrintOrder", this::receive);
        c.route("GET", W + "invalidPrintOrder", this::invalidate);
        c.route("POST", "blade-workorder/printcarworder/assignPrintDriver", this::assign);
        c.route("GET", "blade-workorder/trailercar/getCarnumByCustomerId", this::carsOfCustomer);
        c.route("GET", "blade-workorder/entrustcar/getGeneralcategoryvalue", r -> ok(array(db.list("boxTypes"))));
        c.route("GET", "blade-workorder/entrustcar/getOrderInfoById", this::entrustTimeline);
        c.route("GET", "blade-workorder/dynamic/getCarDynamic", this::dynamicInfo);
        c.route("GET", "blade-workorder/transmap/getCarPositionByNum", this::carPosition);
        c.route("GET", "blade-workorder/transmap/getCarTrackByNum", this::carTrack);
    }

    // ---- who sees what ----

    private JsonObject order(String id) {
        return db.find("printOrders", "id", id);
    }

    private boolean isFleetOf(JsonObject user, JsonObject order) {
        return order != null && str(user, "category").equals("2")
                && str(order, "toCustomerid").equals(str(user, "customerid"));
    }

    private boolean visible(JsonObject user, JsonObject waybill, boolean asFleet) {
        return asFleet ? isFleetOf(user, order(str(waybill, "printorderid")))
                : str(waybill, "driverphone").equals(str(user, "phone"));
    }

    private JsonObject fleetOrder(Http.Req r, String id) {
        JsonObject o = order(id);
        if (o == null) {
            throw fail("派车单不存在");
        }
        if (!isFleetOf(r.user, o)) {
            throw fail("无权操作该派车单");
        }
        return o;
    }

    // ---- driver waybills ----

    private JsonObject waybillRow(JsonObject w) {
        JsonObject o = order(str(w, "printorderid"));
        JsonObject row = pick(o, "startaddress", "endaddress", "orderSendTime", "toCustomername", "sendNo");
        for (Map.Entry<String, JsonElement> e : pick(w, "id", "printorderid", "driverNo", "drivername", "driverphone",
                "driverplateno", "driverTime").entrySet()) {
            row.add(e.getKey(), e.getValue());
        }
        row.addProperty("driverNoState", num(w, "driverNoState"));
        return row;
    }

    private JsonElement waybillList(Http.Req r, boolean asFleet) {
        String type = r.q("type");
        int state = type.isEmpty() ? -1 : STATE_TEXT.contains(type) ? STATE_TEXT.indexOf(type) : Http.intOr(type, -2);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : db.list("waybills")) {
            JsonObject row = waybillRow(w);
            if (visible(r.user, w, asFleet) && (state == -1 || num(w, "driverNoState") == state)
                    && contains(row, r.q("keyword").trim(), "driverNo", "printorderid", "sendNo", "startaddress",
                    "endaddress", "toCustomername", "driverplateno", "drivername")) {
                out.add(row);
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> str(o, "orderSendTime") + str(o, "driverNo")).reversed());
        return ok(Http.page(out, r));
    }

    private JsonElement waybillCounts(Http.Req r, boolean asFleet) {
        int[] n = new int[5];
        for (JsonObject w : db.list("waybills")) {
            if (visible(r.user, w, asFleet)) {
                n[num(w, "driverNoState")]++;
            }
        }
        JsonArray out = new JsonArray();
        for (int s = 0; s < n.length; s++) {
            out.add(count(s, n[s]));
        }
        return ok(out);
    }

    private static JsonObject count(int label, int value) {
        JsonObject c = new JsonObject();
        c.addProperty("label", label);
        c.addProperty("value", value);
        return c;
    }

    private JsonObject waybill(Http.Req r, String key, String value) {
        JsonObject w = db.find("waybills", key, value);
        if (w == null) {
            throw fail("运单不存在");
        }
        return w;
    }

    private JsonElement waybillDetail(Http.Req r) {
        JsonObject w = waybill(r, "driverNo", r.q("driverNo"));
        if (!r.q("printorderid").isEmpty() && !str(w, "printorderid").equals(r.q("printorderid"))) {
            throw fail("运单不存在");
        }
        if (!visible(r.user, w, false) && !visible(r.user, w, true)) {
            throw fail("无权查看该运单");
        }
        JsonObject d = pick(order(str(w, "printorderid")), ORDER_FIELDS);
        for (Map.Entry<String, JsonElement> e : pick(w, "driverNo", "drivername", "driverphone", "driverplateno",
                "driverTime").entrySet()) {
            d.add(e.getKey(), e.getValue());
        }
        d.addProperty("driverOrderId", str(w, "id"));
        d.addProperty("driverNoState", num(w, "driverNoState"));
        if (!str(w, "carId").isEmpty()) {
            d.addProperty("carId", str(w, "carId"));
        }
        d.add("carbox", carbox(w));
        List<JsonObject> dyn = dynamics(w);
        dyn.sort(Comparator.comparing((JsonObject x) -> str(x, "transportTime")).reversed());
        d.add("transportDynamicList", array(dyn));
        return ok(d);
    }

    private static JsonArray carbox(JsonObject w) {
        return w.has("carbox") ? w.getAsJsonArray("carbox").deepCopy() : new JsonArray();
    }

    private static List<JsonObject> dynamics(JsonObject w) {
        if (!w.has("dynamics")) {
            w.add("dynamics", new JsonArray());
        }
        List<JsonObject> out = new ArrayList<>();
        w.getAsJsonArray("dynamics").forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private JsonElement accept(Http.Req r) {
        JsonObject w = waybill(r, "id", r.q("id"));
        if (!r.q("type").equals("1")) {
            throw fail("不支持的操作");
        }
        if (!visible(r.user, w, false)) {
            throw fail("无权操作该运单");
        }
        if (num(w, "driverNoState") != 0) {
            throw fail("运单状态已变更，请刷新");
        }
        w.addProperty("driverNoState", 1);
        w.addProperty("acceptTime", Http.now());
        return ok();
    }

    private JsonElement rollback(Http.Req r) {
        JsonObject w = waybill(r, "id", r.q("id"));
        if (!visible(r.user, w, true)) {
            throw fail("无权操作该运单");
        }
        if (num(w, "driverNoState") != 0) {
            throw fail("司机已接单，无法撤回");
        }
        w.addProperty("driverNoState", 4);
        JsonObject o = order(str(w, "printorderid"));
        boolean allRecalled = true;
        for (JsonObject x : db.list("waybills")) {
            allRecalled &= !str(x, "printorderid").equals(str(o, "id")) || num(x, "driverNoState") == 4;
        }
        if (allRecalled) {
            o.addProperty("status", "2"); // nobody left on it: back to 待安排
        } else {
            completeIfDone(o);
        }
        return ok();
    }

    /** An order whose waybills are all finished or recalled, with at least one finished, is done. */
    private void completeIfDone(JsonObject o) {
        boolean done = false;
        for (JsonObject x : db.list("waybills")) {
            if (str(x, "printorderid").equals(str(o, "id"))) {
                int s = num(x, "driverNoState");
                if (s < 3) {
                    return;
                }
                done |= s == 3;
            }
        }
        if (done) {
            o.addProperty("status", "8");
        }
    }

    // ---- transport dynamics ----

    private JsonElement dynamicTypes(Http.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : db.list("dynamicTypes")) {
            JsonObject v = t.deepCopy();
            v.remove("moves");
            v.remove("stamps");
            out.add(v);
        }
        out.sort(Comparator.comparingInt(t -> num(t, "sort")));
        return ok(array(out));
    }

    private JsonElement saveDynamic(Http.Req r, boolean edit) {
        JsonObject b = r.body();
        JsonObject w;
        JsonObject d;
        if (edit) {
            d = null;
            w = null;
            for (JsonObject x : db.list("waybills")) {
                for (JsonObject y : dynamics(x)) {
                    if (str(y, "id").equals(str(b, "id"))) {
                        d = y;
                        w = x;
                    }
                }
            }
            if (d == null) {
                throw fail("动态不存在");
            }
            if (!str(b, "titleId").isEmpty() && !str(b, "titleId").equals(str(d, "titleId"))) {
                throw fail("无法修改动态类别");
            }
        } else {
            w = waybill(r, "driverNo", str(b, "driverNo"));
            d = new JsonObject();
        }
        if (!visible(r.user, w, false)) {
            throw fail("无权操作该运单");
        }
        int state = num(w, "driverNoState");
        if (state == 0 || state == 4) {
            throw fail(state == 0 ? "运单尚未接单" : "运单已取消");
        }
        JsonObject type = db.find("dynamicTypes", "id", edit ? str(d, "titleId") : str(b, "titleId"));
        if (type == null) {
            throw fail("动态类别不存在");
        }
        if (!edit && str(b, "location").trim().isEmpty()) {
            throw fail("请获取所在位置");
        }
        for (String k : new String[] {"content", "medias", "mileage", "moneySteam", "fuelNumber", "businessStatusInfoId"}) {
            d.addProperty(k, str(b, k));
        }
        d.addProperty("status", num(b, "status"));
        if (!edit) {
            d.addProperty("id", db.nextId());
            d.addProperty("titleId", str(type, "id"));
            d.addProperty("statusname", str(type, "name"));
            d.addProperty("sort", num(type, "sort"));
            String time = str(b, "transportTime").isEmpty() ? Http.now() : str(b, "transportTime");
            d.addProperty("transportTime", time);
            d.addProperty("transportLocation", str(b, "location"));
            d.addProperty("latitude", number(str(b, "latitude")));
            d.addProperty("longitude", number(str(b, "longitude")));
            d.addProperty("worderId", str(b, "worderId"));
            d.addProperty("middleId", str(b, "middleId"));
            d.addProperty("enstrustid", str(b, "enstrustid"));
            d.addProperty("enstrusttype", str(b, "enstrusttype"));
            d.addProperty("username", str(r.user, "real_name"));
            d.addProperty("createTime", Http.now());
            w.getAsJsonArray("dynamics").add(d);
            JsonObject o = order(str(w, "printorderid"));
            if (!str(type, "stamps").isEmpty() && str(o, str(type, "stamps")).isEmpty()) {
                o.addProperty(str(type, "stamps"), time);
            }
            // the first dynamic starts the transport (在途中); a closing type finishes it
            int next = Math.max(state == 1 ? 2 : state, num(type, "moves"));
            if (next > state) {
                w.addProperty("driverNoState", next);
                completeIfDone(o);
            }
            moveCar(str(w, "driverplateno"), d);
        } else {
            d.addProperty("mdfTime", Http.now());
        }
        return ok();
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A reported position also moves the car: its current position and a point of its track. */
    private void moveCar(String plate, JsonObject d) {
        JsonObject car = db.find("vehicles", "carnum", plate);
        double lat = d.get("latitude").getAsDouble();
        double lon = d.get("longitude").getAsDouble();
        if (car == null || lat == 0 && lon == 0) {
            return;
        }
        if (!car.has("position")) {
            JsonObject p = new JsonObject();
            p.addProperty("driving", false);
            p.addProperty("spd", "0");
            p.addProperty("mil", "0");
            p.addProperty("drc", 0);
            car.add("position", p);
            car.add("track", new JsonArray());
        }
        JsonObject p = car.getAsJsonObject("position");
        p.addProperty("lat", lat);
        p.addProperty("lon", lon);
        p.addProperty("adr", str(d, "transportLocation"));
        p.addProperty("utc", str(d, "transportTime"));
        JsonObject point = new JsonObject();
        point.addProperty("lat", lat);
        point.addProperty("lon", lon);
        point.addProperty("gtm", str(d, "transportTime"));
        car.getAsJsonArray("track").add(point);
    }

    /** The media URLs of a dynamic ("medias" is a JSON string of MediaBean), comma-joined. */
    private static String filepath(JsonObject d) {
        List<String> urls = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(str(d, "medias")).getAsJsonArray()) {
                JsonObject m = e.getAsJsonObject();
                urls.add(num(m, "type") == 1 ? str(m, "videoUrl") : str(m, "coverImage"));
            }
        } catch (RuntimeException e) {
            // no media, or not a list
        }
        return String.join(",", urls);
    }

    /** The timeline of one waybill (an entrusted car order): newest first, each row with the header. */
    private JsonElement entrustTimeline(Http.Req r) {
        JsonObject w = db.find("waybills", "id", r.q("id"));
        if (w == null) {
            w = waybill(r, "worderId", r.q("worderId"));
        }
        if (!visible(r.user, w, false) && !visible(r.user, w, true)) {
            throw fail("无权查看该运单");
        }
        JsonObject o = order(str(w, "printorderid"));
        List<JsonObject> dyn = dynamics(w);
        dyn.sort(Comparator.comparing((JsonObject x) -> str(x, "transportTime")).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : dyn.isEmpty() ? List.of(new JsonObject()) : dyn) {
            JsonObject row = pick(d, "id", "sort", "statusname", "content", "transportTime", "titleId");
            row.addProperty("sort", num(d, "sort"));
            row.addProperty("filepath", filepath(d));
            row.addProperty("status", num(w, "driverNoState") == 3 ? 1 : 0);
            row.addProperty("customername", str(o, "toCustomername"));
            row.addProperty("driverplateno", str(w, "driverplateno"));
            row.addProperty("startaddress", str(o, "startaddress"));
            row.addProperty("endaddress", str(o, "endaddress"));
            row.addProperty("entrustDate", str(o, "orderSendTime"));
            row.addProperty("edfactoryTime", str(o, "unloadTimeFact"));
            row.addProperty("worderNo", str(w, "driverNo"));
            row.addProperty("worderId", str(o, "worderId"));
            rows.add(row);
        }
        return ok(array(rows));
    }

    private JsonElement dynamicInfo(Http.Req r) {
        for (JsonObject w : db.list("waybills")) {
            for (JsonObject d : dynamics(w)) {
                if (str(d, "id").equals(r.q("id"))) {
                    if (!visible(r.user, w, false) && !visible(r.user, w, true)) {
                        throw fail("无权查看该动态");
                    }
                    JsonObject v = pick(d, "id", "titleId", "statusname", "transportTime", "content", "username",
                            "createTime", "worderId", "middleId", "enstrustid", "mdfTime");
                    v.addProperty("sort", num(d, "sort"));
                    v.addProperty("latitude", str(d, "latitude"));
                    v.addProperty("longitude", str(d, "longitude"));
                    v.addProperty("driverplateno", str(w, "driverplateno"));
                    v.addProperty("filepath", filepath(d));
                    v.add("carbox", carbox(w));
                    return ok(v);
                }
            }
        }
        throw fail("动态不存在");
    }

    // ---- dispatch orders (fleet side) ----

    private static boolean statusMatches(String status, String wanted) {
        return wanted.isEmpty() || status.equals(wanted) || wanted.equals("3") && status.equals("4");
    }

    private JsonElement orderList(Http.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : db.list("printOrders")) {
            if (isFleetOf(r.user, o) && statusMatches(str(o, "status"), r.q("status"))
                    && contains(o, r.q("keyword").trim(), "id", "sendNo", "worderNo", "startaddress", "endaddress",
                    "boxNo", "fromCustomername")) {
                JsonObject row = pick(o, "id", "status", "startaddress", "endaddress", "orderSendTime",
                        "fromCustomername", "createUserid", "boxNum", "boxNo", "printName", "sendNo");
                row.addProperty("printorderid", str(o, "id"));
                out.add(row);
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> str(o, "orderSendTime")).reversed());
        return ok(Http.page(out, r));
    }

    private JsonElement orderCounts(Http.Req r) {
        JsonArray out = new JsonArray();
        for (int label : new int[] {1, 2, 3, 8, 6}) {
            int n = 0;
            for (JsonObject o : db.list("printOrders")) {
                if (isFleetOf(r.user, o) && statusMatches(str(o, "status"), Integer.toString(label))) {
                    n++;
                }
            }
            out.add(count(label, n));
        }
        return ok(out);
    }

    private JsonElement orderDetail(Http.Req r) {
        JsonObject o = fleetOrder(r, r.q("printorderid"));
        JsonObject d = pick(o, ORDER_FIELDS);
        d.addProperty("toStamp", o.has("toStamp") && o.get("toStamp").getAsBoolean());
        d.addProperty("printorderid", str(o, "id"));
        d.addProperty("hasPermission", true);
        JsonArray carriers = new JsonArray();
        for (JsonObject w : db.list("waybills")) {
            if (str(w, "printorderid").equals(str(o, "id"))) {
                JsonObject c = pick(w, "driverNo", "drivername", "driverphone", "driverplateno", "driverTime",
                        "printorderid");
                c.addProperty("driverNoState", num(w, "driverNoState"));
                c.add("carbox", carbox(w));
                carriers.add(c);
            }
        }
        d.add("carrierList", carriers);
        d.add("transportDynamicList", new JsonArray());
        return ok(d);
    }

    private JsonElement receive(Http.Req r) {
        JsonObject o = fleetOrder(r, r.q("printOrderId"));
        if (!str(o, "status").equals("1")) {
            throw fail("派车单状态已变更，请刷新");
        }
        o.addProperty("status", "2");
        o.addProperty("receiveTime", Http.now());
        return ok();
    }

    private JsonElement invalidate(Http.Req r) {
        JsonObject o = fleetOrder(r, r.q("id"));
        if (r.q("invalidRemark").trim().isEmpty()) {
            throw fail("请输入申请作废原因");
        }
        if (!List.of("2", "3", "4").contains(str(o, "status"))) {
            throw fail("该派车单当前不能申请作废");
        }
        o.addProperty("status", "5");
        o.addProperty("invalidRemark", r.q("invalidRemark").trim());
        return ok();
    }

    private JsonElement assign(Http.Req r) {
        JsonObject b = r.body();
        JsonObject o = fleetOrder(r, str(b, "printorderid"));
        if (!List.of("2", "3", "4").contains(str(o, "status"))) {
            throw fail("该派车单当前不能安排司机");
        }
        JsonArray drivers = b.has("drivers") && b.get("drivers").isJsonArray() ? b.getAsJsonArray("drivers") : new JsonArray();
        if (drivers.isEmpty()) {
            throw fail("请添加司机");
        }
        for (JsonElement e : drivers) {
            JsonObject d = e.getAsJsonObject();
            if (str(d, "driverplateno").isEmpty() || str(d, "drivername").isEmpty() || str(d, "driverphone").isEmpty()) {
                throw fail("请完善司机的车牌号、姓名和手机号");
            }
        }
        String day = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        for (JsonElement e : drivers) {
            JsonObject d = e.getAsJsonObject();
            JsonObject w = pick(d, "drivername", "driverphone", "driverplateno", "cartype", "category");
            String id = db.nextId();
            w.addProperty("id", id);
            w.addProperty("printorderid", str(o, "id"));
            w.addProperty("driverNo", "YD" + day + id);
            w.addProperty("driverNoState", 0);
            w.addProperty("carId", str(d, "carId").isEmpty() ? str(b, "carId") : str(d, "carId"));
            w.addProperty("worderId", str(o, "worderId"));
            w.addProperty("driverTime", Http.now());
            JsonArray boxes = new JsonArray();
            if (d.has("carbox") && d.get("carbox").isJsonArray()) {
                for (JsonElement x : d.getAsJsonArray("carbox")) {
                    JsonObject box = pick(x.getAsJsonObject(), "boxNum", "boxNo", "carId", "worderId");
                    box.addProperty("id", db.nextId());
                    box.addProperty("boxName", str(box, "boxNum"));
                    boxes.add(box);
                }
            }
            w.add("carbox", boxes);
            w.add("dynamics", new JsonArray());
            db.add("waybills", w);
            notifyDriver(o, w);
        }
        o.addProperty("status", "3");
        o.addProperty("toStamp", b.has("toStamp") && b.get("toStamp").getAsBoolean());
        o.addProperty("tostampTime", str(b, "tostampTime"));
        return ok();
    }

    /** A new waybill is announced to its driver as a waybill notice (type 2). */
    private void notifyDriver(JsonObject o, JsonObject w) {
        JsonObject driver = db.userByPhone(str(w, "driverphone"));
        if (driver == null) {
            return;
        }
        JsonObject link = new JsonObject();
        link.addProperty("printorderid", str(o, "id"));
        link.addProperty("driverNo", str(w, "driverNo"));
        JsonObject n = new JsonObject();
        n.addProperty("id", db.nextId());
        n.addProperty("type", 2);
        n.addProperty("userId", str(driver, "id"));
        n.addProperty("title", "新运单待接单");
        n.addProperty("content", "运单" + str(w, "driverNo") + "：" + str(o, "startaddress") + " → " + str(o, "endaddress"));
        n.addProperty("createTime", Http.now());
        n.addProperty("jsonStr", link.toString());
        db.add("notices", n);
    }

    private JsonElement carsOfCustomer(Http.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : db.list("vehicles")) {
            if (str(v, "customerid").equals(r.q("customerId"))) {
                JsonObject c = v.deepCopy();
                c.remove("position");
                c.remove("track");
                out.add(c);
            }
        }
        return ok(array(out));
    }

    // ---- car position and track ----

    private JsonObject vehicle(Http.Req r) {
        for (JsonObject v : db.list("vehicles")) {
            if (str(v, "carnum").equalsIgnoreCase(r.q("vno").trim())
                    && (r.q("vco").isEmpty() || r.q("vco").equals(str(v, "vco")))) {
                if (v.has("position")) {
                    return v;
                }
            }
        }
        throw fail("未查询到该车辆的位置信息");
    }

    private JsonElement carPosition(Http.Req r) {
        JsonObject v = vehicle(r);
        JsonObject p = v.getAsJsonObject("position").deepCopy();
        p.addProperty("vno", str(v, "carnum"));
        return ok(p);
    }

    private JsonElement carTrack(Http.Req r) {
        return ok(array(track(vehicle(r).getAsJsonArray("track"), r.q("qryBtm"), r.q("qryEtm"))));
    }

    /** The points of a track ({lat, lon, gtm}) whose time lies in [from, to]; an empty bound is open. */
    static List<JsonObject> track(JsonArray points, String from, String to) {
        List<JsonObject> out = new ArrayList<>();
        String lo = from.trim().length() == 16 ? from.trim() + ":00" : from.trim();
        String hi = to.trim().length() == 16 ? to.trim() + ":59" : to.trim();
        for (JsonElement e : points) {
            String t = str(e.getAsJsonObject(), "gtm");
            if ((lo.isEmpty() || t.compareTo(lo) >= 0) && (hi.isEmpty() || t.compareTo(hi) <= 0)) {
                out.add(e.getAsJsonObject().deepCopy());
            }
        }
        out.sort(Comparator.comparing(p -> str(p, "gtm")));
        return out;
    }
}
