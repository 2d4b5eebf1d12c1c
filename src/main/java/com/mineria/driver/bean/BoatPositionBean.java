/*
 * Holds a response envelope whose data is a single DataBean, not a list. DataBean holds the
 * position and voyage values of one ship. Nearly every accessor is a plain pass-through. The two
 * exceptions are getLat and getLon, which turn a null or empty coordinate into "0" on read while
 * leaving the stored field untouched. DataBean is Serializable, so a single record can be
 * serialized without the envelope around it.
 */
package com.mineria.driver.bean;

import java.io.Serializable;

/**
 * 船舶实时位置
 */
public class BoatPositionBean {

    /**
     * Defaults to 0 when never set, and has no enforced link to success.
     */
    private int code;
    private String msg;
    private boolean success;
    /**
     * A single record, not a list. It stays null until setData is called, so callers must check it
     * before dereferencing.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All its fields are primitives or Strings, both serializable, so default Java serialization
     * covers the whole record. No serialVersionUID is declared, so one is computed from the class
     * shape, and adding, removing or retyping a field changes it.
     */
    public static class DataBean implements Serializable {

        private String callsign;
        /**
         * The double fields (cog, draught, hdg, length, width) default to 0.0 when never set. An
         * unset value is therefore indistinguishable from a real 0.0.
         */
        private double cog;
        /**
         * Times are kept as raw strings with no format check, like eta, etaStd and lasttime below.
         */
        private String createTime;
        private String createUser;
        private String dest;
        private String destStd;
        private String destcode;
        private double draught;
        private String eta;
        private String etaStd;
        /**
         * The int fields default to 0 when never set, and the getters apply no "missing" marker.
         */
        private int from;
        private double hdg;
        private String id;
        private int imo;
        private String lasttime;
        /**
         * Coordinates are strings, unlike the numeric cog and hdg. The getter only replaces null
         * and "", so any other non-numeric text still reaches callers that parse it.
         */
        private String lat;
        private int left;
        private double length;
        private String lon;
        private String mmsi;
        private String name;
        private int navistat;
        private int rot;
        /**
         * A String here but an int in BoatHistoryBean.DataBean, so joins between the two need a
         * conversion.
         */
        private String shipid;
        private int shiptype;
        private String shiptypename;
        /**
         * Kept as a String, while cog is a double. Arithmetic on it needs parsing first.
         */
        private String sog;
        private int trail;
        private double width;

        public String getCallsign() {
            return callsign;
        }

        public void setCallsign(String callsign) {
            this.callsign = callsign;
        }

        public double getCog() {
            return cog;
        }

        public void setCog(double cog) {
            this.cog = cog;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getDest() {
            return dest;
        }

        public void setDest(String dest) {
            this.dest = dest;
        }

        public String getDestStd() {
            return destStd;
        }

        public void setDestStd(String destStd) {
            this.destStd = destStd;
        }

        public String getDestcode() {
            return destcode;
        }

        public void setDestcode(String destcode) {
            this.destcode = destcode;
        }

        public double getDraught() {
            return draught;
        }

        public void setDraught(double draught) {
            this.draught = draught;
        }

        public String getEta() {
            return eta;
        }

        public void setEta(String eta) {
            this.eta = eta;
        }

        public String getEtaStd() {
            return etaStd;
        }

        public void setEtaStd(String etaStd) {
            this.etaStd = etaStd;
        }

        public int getFrom() {
            return from;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        public double getHdg() {
            return hdg;
        }

        public void setHdg(double hdg) {
            this.hdg = hdg;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getImo() {
            return imo;
        }

        public void setImo(int imo) {
            this.imo = imo;
        }

        public String getLasttime() {
            return lasttime;
        }

        public void setLasttime(String lasttime) {
            this.lasttime = lasttime;
        }

        // An empty latitude is reported as "0"
        public String getLat() {
            // A latitude that was never set is reported as "0" as well.
            return (lat == null || lat.equals("")) ? "0" : lat;
        }

        /**
         * Stores the value as given, including "". The substitution to "0" happens only in getLat,
         * so the field itself keeps the original.
         */
        public void setLat(String lat) {
            this.lat = lat;
        }

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public double getLength() {
            return length;
        }

        public void setLength(double length) {
            this.length = length;
        }

        // An empty longitude is reported as "0"
        public String getLon() {
            // Same rule as getLat: null and "" both become "0".
            return (lon == null || lon.equals("")) ? "0" : lon;
        }

        /**
         * Stored unchanged. getLon applies the null/"" to "0" rule only when reading.
         */
        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getMmsi() {
            return mmsi;
        }

        public void setMmsi(String mmsi) {
            this.mmsi = mmsi;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNavistat() {
            return navistat;
        }

        public void setNavistat(int navistat) {
            this.navistat = navistat;
        }

        /**
         * The int field is widened to double on return. For example, a stored rot of 5 reads back
         * as 5.0.
         */
        public double getRot() {
            return rot;
        }

        /**
         * Takes an int, so only whole values can be stored. getRot later returns them widened to
         * double.
         */
        public void setRot(int rot) {
            this.rot = rot;
        }

        /**
         * Returned as stored, with no substitution for null or "", unlike getLat and getLon.
         */
        public String getShipid() {
            return shipid;
        }

        public void setShipid(String shipid) {
            this.shipid = shipid;
        }

        public int getShiptype() {
            return shiptype;
        }

        public void setShiptype(int shiptype) {
            this.shiptype = shiptype;
        }

        public String getShiptypename() {
            return shiptypename;
        }

        public void setShiptypename(String shiptypename) {
            this.shiptypename = shiptypename;
        }

        public String getSog() {
            return sog;
        }

        public void setSog(String sog) {
            this.sog = sog;
        }

        public int getTrail() {
            return trail;
        }

        public void setTrail(int trail) {
            this.trail = trail;
        }

        public double getWidth() {
            return width;
        }

        public void setWidth(double width) {
            this.width = width;
        }
    }
}
