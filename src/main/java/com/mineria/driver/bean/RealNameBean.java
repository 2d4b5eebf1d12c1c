/*
 * Models the real-name verification reply: a code, msg and success envelope around one DataBean
 * that holds names, a phone number, a file path and two binding flags, all read through getters.
 */
package com.mineria.driver.bean;

/**
 * The submitted real-name verification of the current user.
 */
public class RealNameBean {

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

        private String name;
        private String customerName;
        private String postName;
        private String phone;
        private String filepath;
        /**
         * isbindingCar and isbindingShip are ints, not booleans. Left unset they read as 0, and
         * this class does not define which values are in use.
         */
        private int isbindingCar;
        private int isbindingShip;

        public String getName() {
            return name;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getPostName() {
            return postName;
        }

        public String getPhone() {
            return phone;
        }

        public String getFilepath() {
            return filepath;
        }

        public int getIsbindingCar() {
            return isbindingCar;
        }

        public int getIsbindingShip() {
            return isbindingShip;
        }
    }
}
