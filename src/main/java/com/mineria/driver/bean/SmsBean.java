/*
 * Models a plain reply envelope whose DataBean holds a code and a resMsg, both Strings, read
 * through getters.
 */
package com.mineria.driver.bean;

/**
 * Plain ok/fail reply; for an SMS request data.code is the key the next request sends back.
 */
public class SmsBean {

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

        /**
         * A String, unlike the envelope's int code of the same name; the two are separate values.
         */
        private String code;
        private String resMsg;

        public String getCode() {
            return code;
        }

        public String getResMsg() {
            return resMsg;
        }
    }
}
