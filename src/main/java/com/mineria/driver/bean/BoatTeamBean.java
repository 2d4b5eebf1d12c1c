/*
 * Holds a response envelope of an int code, a message, a success flag and a list of DataBean
 * records describing ships. Each record stores identifiers, counts and type codes as ints. Most
 * physical and commercial figures are kept as strings: tonnages, draughts, breadth, depth, length,
 * speed, fuel consumption and warehouse volume. No accessor parses, converts or checks anything,
 * so callers that need numbers must parse the strings themselves and handle null or non-numeric
 * text. Values read back exactly as last set, or as Java defaults if they were never set.
 */
package com.mineria.driver.bean;

import java.util.List;

/**
 * 船舶详情
 */
public class BoatTeamBean {

    /**
     * Defaults to 0 when never set, and is not checked against success.
     */
    private int code;
    private String msg;
    /**
     * Defaults to false, and is set independently of code and data.
     */
    private boolean success;
    /**
     * Stays null until setData is called. The getter returns the stored list itself, so changes
     * through it affect this object.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so a ship record can be built and used without an enclosing BoatTeamBean.
     */
    public static class DataBean {

        /**
         * The int fields default to 0, so an absent id, count or type code reads the same as an
         * explicit 0.
         */
        private int countryid;
        /**
         * A String, while the other ids in this record (countryid, shipagencyid, shipownerid,
         * shipoperatorid) are ints.
         */
        private String customerid;
        /**
         * Numeric-looking values such as this one are stored as text. Arithmetic needs parsing
         * first, which fails for null, "" or text that is not a number.
         */
        private String deadweightton;
        private int dealtype;
        private String englishname;
        private String fitgoods;
        private int inputid;
        /**
         * The draught comes in a light/load pair stored as separate strings, and nothing here
         * keeps the two consistent.
         */
        private String lightdraught;
        /**
         * The four fuel-consumption fields (light and load, each running and stopped) are
         * independent strings with no unit or format enforced.
         */
        private String lightfuelconsumption;
        private String lightstopfuelconsumption;
        private String loaddraught;
        private String loadfuelconsumption;
        private String loadstopfuelconsumption;
        /**
         * Accessor names follow the field spellings exactly (moldedbreadth, mouldeddepth).
         * Renaming a field together with its getter and setter changes the JavaBeans property name
         * that is exposed.
         */
        private String moldedbreadth;
        private String mouldeddepth;
        private String nettonnage;
        /**
         * Defaults to 0 when never set. No range is enforced, so a negative value is stored as
         * given.
         */
        private int numberofholds;
        private int shipagencyid;
        private String shiparea;
        /**
         * A single string. No list or other structure is imposed on its contents.
         */
        private String shipfiles;
        /**
         * A String here, as in BoatPositionBean, but an int in BoatHistoryBean. Matching records
         * across them needs a conversion.
         */
        private String shipid;
        private String shiplength;
        private String shipname;
        private int shipoperatorid;
        private int shipownerid;
        private String shipspeed;
        private int shiptypeid;
        /**
         * An int that defaults to 0. No allowed values are defined or checked here.
         */
        private int state;
        /**
         * Its property name is tenantid (all lowercase), while BoatHistoryBean uses tenantId. Per
         * JavaBeans conventions, these are different property names.
         */
        private String tenantid;
        private String totaltonnage;
        private String warehousestyle;
        /**
         * Like the other size figures, it is stored as a string and returned unchanged. Null means
         * it was never set.
         */
        private String warehousetotalvolume;

        public int getCountryid() {
            return countryid;
        }

        public void setCountryid(int countryid) {
            this.countryid = countryid;
        }

        public String getCustomerid() {
            return customerid;
        }

        public void setCustomerid(String customerid) {
            this.customerid = customerid;
        }

        public String getDeadweightton() {
            return deadweightton;
        }

        public void setDeadweightton(String deadweightton) {
            this.deadweightton = deadweightton;
        }

        public int getDealtype() {
            return dealtype;
        }

        public void setDealtype(int dealtype) {
            this.dealtype = dealtype;
        }

        public String getEnglishname() {
            return englishname;
        }

        public void setEnglishname(String englishname) {
            this.englishname = englishname;
        }

        public String getFitgoods() {
            return fitgoods;
        }

        public void setFitgoods(String fitgoods) {
            this.fitgoods = fitgoods;
        }

        public int getInputid() {
            return inputid;
        }

        public void setInputid(int inputid) {
            this.inputid = inputid;
        }

        public String getLightdraught() {
            return lightdraught;
        }

        public void setLightdraught(String lightdraught) {
            this.lightdraught = lightdraught;
        }

        public String getLightfuelconsumption() {
            return lightfuelconsumption;
        }

        public void setLightfuelconsumption(String lightfuelconsumption) {
            this.lightfuelconsumption = lightfuelconsumption;
        }

        public String getLightstopfuelconsumption() {
            return lightstopfuelconsumption;
        }

        public void setLightstopfuelconsumption(String lightstopfuelconsumption) {
            this.lightstopfuelconsumption = lightstopfuelconsumption;
        }

        public String getLoaddraught() {
            return loaddraught;
        }

        public void setLoaddraught(String loaddraught) {
            this.loaddraught = loaddraught;
        }

        public String getLoadfuelconsumption() {
            return loadfuelconsumption;
        }

        public void setLoadfuelconsumption(String loadfuelconsumption) {
            this.loadfuelconsumption = loadfuelconsumption;
        }

        public String getLoadstopfuelconsumption() {
            return loadstopfuelconsumption;
        }

        public void setLoadstopfuelconsumption(String loadstopfuelconsumption) {
            this.loadstopfuelconsumption = loadstopfuelconsumption;
        }

        public String getMoldedbreadth() {
            return moldedbreadth;
        }

        public void setMoldedbreadth(String moldedbreadth) {
            this.moldedbreadth = moldedbreadth;
        }

        public String getMouldeddepth() {
            return mouldeddepth;
        }

        public void setMouldeddepth(String mouldeddepth) {
            this.mouldeddepth = mouldeddepth;
        }

        public String getNettonnage() {
            return nettonnage;
        }

        public void setNettonnage(String nettonnage) {
            this.nettonnage = nettonnage;
        }

        public int getNumberofholds() {
            return numberofholds;
        }

        public void setNumberofholds(int numberofholds) {
            this.numberofholds = numberofholds;
        }

        public int getShipagencyid() {
            return shipagencyid;
        }

        public void setShipagencyid(int shipagencyid) {
            this.shipagencyid = shipagencyid;
        }

        public String getShiparea() {
            return shiparea;
        }

        public void setShiparea(String shiparea) {
            this.shiparea = shiparea;
        }

        public String getShipfiles() {
            return shipfiles;
        }

        public void setShipfiles(String shipfiles) {
            this.shipfiles = shipfiles;
        }

        public String getShipid() {
            return shipid;
        }

        public void setShipid(String shipid) {
            this.shipid = shipid;
        }

        public String getShiplength() {
            return shiplength;
        }

        public void setShiplength(String shiplength) {
            this.shiplength = shiplength;
        }

        public String getShipname() {
            return shipname;
        }

        public void setShipname(String shipname) {
            this.shipname = shipname;
        }

        public int getShipoperatorid() {
            return shipoperatorid;
        }

        public void setShipoperatorid(int shipoperatorid) {
            this.shipoperatorid = shipoperatorid;
        }

        public int getShipownerid() {
            return shipownerid;
        }

        public void setShipownerid(int shipownerid) {
            this.shipownerid = shipownerid;
        }

        public String getShipspeed() {
            return shipspeed;
        }

        public void setShipspeed(String shipspeed) {
            this.shipspeed = shipspeed;
        }

        public int getShiptypeid() {
            return shiptypeid;
        }

        public void setShiptypeid(int shiptypeid) {
            this.shiptypeid = shiptypeid;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTenantid() {
            return tenantid;
        }

        public void setTenantid(String tenantid) {
            this.tenantid = tenantid;
        }

        public String getTotaltonnage() {
            return totaltonnage;
        }

        public void setTotaltonnage(String totaltonnage) {
            this.totaltonnage = totaltonnage;
        }

        public String getWarehousestyle() {
            return warehousestyle;
        }

        public void setWarehousestyle(String warehousestyle) {
            this.warehousestyle = warehousestyle;
        }

        public String getWarehousetotalvolume() {
            return warehousetotalvolume;
        }

        /**
         * Stores the value as given, with no trimming or validation, like every other setter in
         * this class.
         */
        public void setWarehousetotalvolume(String warehousetotalvolume) {
            this.warehousetotalvolume = warehousetotalvolume;
        }
    }
}
