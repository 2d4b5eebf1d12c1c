/*
 * Models the waybill count reply: a code, msg and success envelope around a list of DataBean
 * pairs, read through getters.
 */
package com.mineria.driver.bean;

import java.util.List;

/**
 * Waybill counts per state: label is the state, value the count.
 */
public class OrderNumBean {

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
         * Both are ints, so an unset pair reads as state 0 with count 0.
         */
        private int label;
        private int value;

        public int getLabel() {
            return label;
        }

        public int getValue() {
            return value;
        }
    }
}
