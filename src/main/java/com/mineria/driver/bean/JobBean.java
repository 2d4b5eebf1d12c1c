/*
 * Wraps a list of entries, each a String id and a postName, behind the code, msg and success
 * fields.
 */
package com.mineria.driver.bean;

import java.util.List;

/**
 * Posts (jobs) of a tenant.
 */
public class JobBean {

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
         * id is text, so compare it with equals, not ==.
         */
        private String id;
        private String postName;

        public String getId() {
            return id;
        }

        public String getPostName() {
            return postName;
        }
    }
}
