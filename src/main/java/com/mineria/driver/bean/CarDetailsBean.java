/*
 * Holds the reply that CarInfoActivity reads. It uses data only when code is 200 and data is not
 * null, and it shows carnum, customername, postName and jobstate.
 */
package com.mineria.driver.bean;

/**
 * One car binding as stored on the server.
 */
public class CarDetailsBean {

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

        private String tenantId;
        private String customername;
        private String customerid;
        /**
         * Each name comes with its own id field, customerid and postId.
         */
        private String postName;
        private String postId;
        private String carnum;
        /**
         * jobstate is an int; CarInfoActivity shows 0 as one label and every other value as the
         * other.
         */
        private int jobstate;

        public String getTenantId() {
            return tenantId;
        }

        public String getCustomername() {
            return customername;
        }

        public String getCustomerid() {
            return customerid;
        }

        public String getPostName() {
            return postName;
        }

        public String getPostId() {
            return postId;
        }

        public String getCarnum() {
            return carnum;
        }

        public int getJobstate() {
            return jobstate;
        }
    }
}
