/*
 * Holds a response envelope made of an int code, a message, a success flag and a list of DataBean
 * records. Each record carries the string and int values of one entry tied to a ship (shipid,
 * shipname), an employee id and a start and end date. Every member is a plain field behind a
 * getter and setter. Nothing is validated, converted or derived, so a value reads back exactly as
 * it was last set, or as the Java default if it was never set.
 */
package com.mineria.driver.bean;

import java.util.List;

/**
 * 船舶历史信息
 */
public class BoatHistoryBean {

    /**
     * Defaults to 0 when never set. Nothing here ties its value to success, so callers that check
     * one cannot infer the other.
     */
    private int code;
    private String msg;
    /**
     * Defaults to false. It is set independently of code and of whether data is present.
     */
    private boolean success;
    /**
     * Stays null until setData is called. The getter hands back the stored list itself, so edits
     * made through that reference change this object.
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
     * Being static, a record can be created on its own without an enclosing BoatHistoryBean
     * instance.
     */
    public static class DataBean {

        /**
         * All times and dates here are kept as raw strings, and no format is checked. Comparing or
         * sorting them compares text, not instants.
         */
        private String addtime;
        private String authstate;
        private String customername;
        private String employeeid;
        private String enddate;
        private String id;
        /**
         * An int defaults to 0, so an absent value and an explicit 0 look the same to readers.
         */
        private int jobstate;
        private String postId;
        private String postName;
        /**
         * Kept as an int here, while BoatPositionBean and BoatTeamBean keep shipid as a String.
         * Matching records across them needs a conversion.
         */
        private int shipid;
        private String shipname;
        private String startdate;
        /**
         * The property name is tenantId, whereas BoatTeamBean names the same-looking value
         * tenantid. Per JavaBeans conventions, these are two distinct property names.
         */
        private String tenantId;
        private String updtime;
        /**
         * With the wildcard type, elements can only be read as Object. The setter accepts a list
         * of any element type.
         */
        private List<?> membder;

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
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

        public String getEmployeeid() {
            return employeeid;
        }

        public void setEmployeeid(String employeeid) {
            this.employeeid = employeeid;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public int getShipid() {
            return shipid;
        }

        public void setShipid(int shipid) {
            this.shipid = shipid;
        }

        public String getShipname() {
            return shipname;
        }

        public void setShipname(String shipname) {
            this.shipname = shipname;
        }

        public String getStartdate() {
            return startdate;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public String getUpdtime() {
            return updtime;
        }

        public void setUpdtime(String updtime) {
            this.updtime = updtime;
        }

        public List<?> getMembder() {
            return membder;
        }

        public void setMembder(List<?> membder) {
            this.membder = membder;
        }
    }
}
