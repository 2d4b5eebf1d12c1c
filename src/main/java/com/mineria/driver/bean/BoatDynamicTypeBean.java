/*
 * Wraps the reply's code, msg and success with a list of type entries; each entry pairs an int
 * typeid with its typename.
 */
package com.mineria.driver.bean;

import java.util.List;

/**
 * Ship dynamic types: a list of entries keyed by typeid.
 */
public class BoatDynamicTypeBean {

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
         * typeid reads 0 when the reply leaves it out.
         */
        private int typeid;
        private String typename;

        public int getTypeid() {
            return typeid;
        }

        public String getTypename() {
            return typename;
        }
    }
}
