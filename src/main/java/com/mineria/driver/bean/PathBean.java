/*
 * Models a car's track reply: a code, msg and success envelope around a list of DataBean points,
 * read through getters.
 */
package com.mineria.driver.bean;

import java.util.List;

/**
 * Track of a car: the points in time order.
 */
public class PathBean {

    private int code;
    private String msg;
    private boolean success;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Primitive doubles, so a point that was never set reads as 0.0, 0.0 rather than null.
         */
        private double lat;
        private double lon;

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }
}
