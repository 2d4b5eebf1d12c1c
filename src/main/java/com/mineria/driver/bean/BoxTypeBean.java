/*
 * Carries a result made of a numeric code, a message, a success flag and a list of DataBean rows,
 * all reached through plain get and set pairs with no checks. Each property is set and read on its
 * own: nothing ties success to code, and no method needs another to run first.
 */
package com.mineria.driver.bean;

import java.util.List;

public class BoxTypeBean {

    /**
     * Reads 0 until setCode runs, so an unset code cannot be told apart from a real 0.
     */
    private int code;
    private String msg;
    /**
     * Its accessor is isSuccess rather than getSuccess, the JavaBeans form for a boolean, so the
     * property name is success; it reads false until set.
     */
    private boolean success;
    /**
     * Null until setData is called, so callers that loop over it must handle null as well as an
     * empty list.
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

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list, or to the
     * one getData returns, show through both.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so rows can be built without an enclosing BoxTypeBean; the simple name DataBean
     * recurs in other classes of this package, so code using more than one must qualify it.
     */
    public static class DataBean {

        private int billingsort;
        private String categoryid;
        private String categoryvalueid;
        private String description;
        private int displayorder;
        private String ename;
        /**
         * The int fields billingsort, displayorder, issms, shipbillingtypeid and state read 0 when
         * never set, while every String field here reads null.
         */
        private int issms;
        private String name;
        private String otherproperty;
        private int shipbillingtypeid;
        private int state;
        private String value;

        public int getBillingsort() {
            return billingsort;
        }

        public void setBillingsort(int billingsort) {
            this.billingsort = billingsort;
        }

        public String getCategoryid() {
            return categoryid;
        }

        public void setCategoryid(String categoryid) {
            this.categoryid = categoryid;
        }

        public String getCategoryvalueid() {
            return categoryvalueid;
        }

        public void setCategoryvalueid(String categoryvalueid) {
            this.categoryvalueid = categoryvalueid;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getDisplayorder() {
            return displayorder;
        }

        public void setDisplayorder(int displayorder) {
            this.displayorder = displayorder;
        }

        public String getEname() {
            return ename;
        }

        public void setEname(String ename) {
            this.ename = ename;
        }

        public int getIssms() {
            return issms;
        }

        public void setIssms(int issms) {
            this.issms = issms;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOtherproperty() {
            return otherproperty;
        }

        public void setOtherproperty(String otherproperty) {
            this.otherproperty = otherproperty;
        }

        public int getShipbillingtypeid() {
            return shipbillingtypeid;
        }

        public void setShipbillingtypeid(int shipbillingtypeid) {
            this.shipbillingtypeid = shipbillingtypeid;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
