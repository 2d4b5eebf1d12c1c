/*
 * Wraps one DataBean holding the car's last fix behind code, msg and success. The fix keeps its
 * coordinates as doubles, drc as a float, driving as a boolean and every other value as text.
 */
package com.mineria.driver.bean;

/**
 * Last reported position of a car.
 */
public class CarPositionBean {

    private int code;
    private String msg;
    private boolean success;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String vno;
        /**
         * utc, spd and mil are Strings, so any number or time in them has to be parsed by whoever
         * reads them.
         */
        private String utc;
        private double lat;
        private double lon;
        private String spd;
        private String mil;
        private float drc;
        private String adr;
        /**
         * driving reads false when the reply leaves it out, the same as a car that is not driving.
         */
        private boolean driving;

        public String getVno() {
            return vno;
        }

        public String getUtc() {
            return utc;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }

        public String getSpd() {
            return spd;
        }

        public String getMil() {
            return mil;
        }

        public float getDrc() {
            return drc;
        }

        public String getAdr() {
            return adr;
        }

        public boolean isDriving() {
            return driving;
        }
    }
}
