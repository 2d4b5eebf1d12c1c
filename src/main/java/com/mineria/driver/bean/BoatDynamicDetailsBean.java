/*
 * Models a reply that lists ship dynamic entries: an envelope with code, message, success flag and
 * a list of DataBean, each carrying port, voyage, date, type and status fields. Only the element
 * type DataBean implements Serializable, so single entries can go through Java serialization while
 * the envelope cannot. All classes are plain holders whose setters store values and list
 * references as given.
 */
package com.mineria.driver.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable itself, so passing the whole reply through Java serialization would throw
 * NotSerializableException; single DataBean entries taken from data can be serialized.
 */
public class BoatDynamicDetailsBean {

    /**
     * Defaults to 0 when never set, independently of the success flag.
     */
    private int code;
    private String msg;
    private boolean success;
    /**
     * Null until setData is called, so iterating it needs a null check; an empty list means no
     * entries.
     */
    private List<DataBean> data;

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

    /**
     * Returns the stored list reference, so callers that add, remove or reorder entries change
     * this envelope's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable so one entry can be written on its own; every field is a String or a primitive,
     * so serializing it needs no further types.
     */
    public static class DataBean implements Serializable {

        private String startingportname;
        /**
         * dynamictype and type further down are separate int fields, and neither is derived from
         * the other here.
         */
        private int dynamictype;
        private String destinationportname;
        /**
         * Held as int while id is a String, so comparing the two identifiers requires a conversion
         * by the caller.
         */
        private int dealinfoid;
        private String shipid;
        private String voyageno;
        private String shiptodate;
        private String shipname;
        private String id;
        /**
         * operationid is an int but operationnumber below is a String, and this class keeps no
         * relation between them.
         */
        private int operationid;
        private String filepath;
        private String typename;
        /**
         * Port ids are int with default 0, stored apart from the port name Strings, so an id of 0
         * may just mean it was never set.
         */
        private int destinationportid;
        private int startingportid;
        private String operationnumber;
        private int type;
        private String dynamicinfo;
        /**
         * dynamicdate, shiptodate and toshipdate are unformatted Strings, so any date ordering has
         * to parse them first.
         */
        private String dynamicdate;
        private String toshipdate;
        /**
         * int defaulting to 0; an unset status reads the same as an explicit 0.
         */
        private int status;

        public String getStartingportname() {
            return startingportname;
        }

        public void setStartingportname(String startingportname) {
            this.startingportname = startingportname;
        }

        public int getDynamictype() {
            return dynamictype;
        }

        public void setDynamictype(int dynamictype) {
            this.dynamictype = dynamictype;
        }

        public String getDestinationportname() {
            return destinationportname;
        }

        public void setDestinationportname(String destinationportname) {
            this.destinationportname = destinationportname;
        }

        public int getDealinfoid() {
            return dealinfoid;
        }

        public void setDealinfoid(int dealinfoid) {
            this.dealinfoid = dealinfoid;
        }

        public String getShipid() {
            return shipid;
        }

        public void setShipid(String shipid) {
            this.shipid = shipid;
        }

        public String getVoyageno() {
            return voyageno;
        }

        public void setVoyageno(String voyageno) {
            this.voyageno = voyageno;
        }

        public String getShiptodate() {
            return shiptodate;
        }

        public void setShiptodate(String shiptodate) {
            this.shiptodate = shiptodate;
        }

        public String getShipname() {
            return shipname;
        }

        public void setShipname(String shipname) {
            this.shipname = shipname;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getOperationid() {
            return operationid;
        }

        public void setOperationid(int operationid) {
            this.operationid = operationid;
        }

        public String getFilepath() {
            return filepath;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public int getDestinationportid() {
            return destinationportid;
        }

        public void setDestinationportid(int destinationportid) {
            this.destinationportid = destinationportid;
        }

        public int getStartingportid() {
            return startingportid;
        }

        public void setStartingportid(int startingportid) {
            this.startingportid = startingportid;
        }

        public String getOperationnumber() {
            return operationnumber;
        }

        public void setOperationnumber(String operationnumber) {
            this.operationnumber = operationnumber;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDynamicinfo() {
            return dynamicinfo;
        }

        public void setDynamicinfo(String dynamicinfo) {
            this.dynamicinfo = dynamicinfo;
        }

        public String getDynamicdate() {
            return dynamicdate;
        }

        public void setDynamicdate(String dynamicdate) {
            this.dynamicdate = dynamicdate;
        }

        public String getToshipdate() {
            return toshipdate;
        }

        public void setToshipdate(String toshipdate) {
            this.toshipdate = toshipdate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
