/*
 * Carries a result made of a numeric code, a message, a success flag and a list of DataBean rows,
 * each row holding ten String fields, one int field and one List<?> through get and set pairs.
 * Unlike CarBean and its rows, neither this class nor its DataBean implements Serializable, so
 * instances cannot go through Java serialization.
 */
package com.mineria.driver.bean;

import java.util.List;

public class CarHistoryBean {

    private int code;
    private String msg;
    private boolean success;
    /**
     * Null until setData is called; the setter keeps the caller's list itself, so both sides share
     * it.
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
     * Not Serializable, unlike CarBean.DataBean, so placing these rows in a serialized object
     * graph throws NotSerializableException.
     */
    public static class DataBean {

        private String cartype;
        private String postName;
        private String customerid;
        private String tenantId;
        /**
         * An int, so it reads 0 when never set.
         */
        private int jobstate;
        private String postId;
        /**
         * A String here, not an int as in CarBean.DataBean; moving values between the two needs
         * parsing and a null check.
         */
        private String authstate;
        private String customername;
        private String carnum;
        private String id;
        private String phone;
        /**
         * List<?> lets setMembder accept a list of any element type, but readers get elements only
         * as Object and cannot add anything but null through this type.
         */
        private List<?> membder;

        public String getCartype() {
            return cartype;
        }

        public void setCartype(String cartype) {
            this.cartype = cartype;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public String getCustomerid() {
            return customerid;
        }

        public void setCustomerid(String customerid) {
            this.customerid = customerid;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public int getJobstate() {
            return jobstate;
        }

        public void setJobstate(int jobstate) {
            this.jobstate = jobstate;
        }

        public String getPostId() {
            return postId;
        }

        public void setPostId(String postId) {
            this.postId = postId;
        }

        public String getAuthstate() {
            return authstate;
        }

        public void setAuthstate(String authstate) {
            this.authstate = authstate;
        }

        public String getCustomername() {
            return customername;
        }

        public void setCustomername(String customername) {
            this.customername = customername;
        }

        public String getCarnum() {
            return carnum;
        }

        public void setCarnum(String carnum) {
            this.carnum = carnum;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Returns the stored list itself, or null if setMembder was never called.
         */
        public List<?> getMembder() {
            return membder;
        }

        public void setMembder(List<?> membder) {
            this.membder = membder;
        }
    }
}
