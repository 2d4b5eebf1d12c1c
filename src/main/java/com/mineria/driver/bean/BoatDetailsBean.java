/*
 * Models a reply about one ship posting as an envelope with code, message, success flag and a
 * single DataBean, which in turn holds start and end dates, post and ship identifiers, a jobstate
 * and a list of MembderBean entries. Each class only stores and returns values through plain
 * getters and setters, keeping list references as given, so nothing is checked, copied or computed
 * here.
 */
package com.mineria.driver.bean;

import java.util.List;

/**
 * Unlike ArrangeCarDetailBean, neither this class nor its nested classes implement Serializable,
 * so an instance cannot be written with Java serialization.
 */
public class BoatDetailsBean {

    /**
     * Primitive int, so a code that was never set reads as 0, and it is stored independently of
     * success.
     */
    private int code;
    private String msg;
    private DataBean data;
    private boolean success;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Single record reached through getData; it stays null until setData is called, so callers
     * reading its fields need a null check first.
     */
    public static class DataBean {

        /**
         * Dates and times in this record are plain Strings with no format enforced, so ordering
         * them relies on the text the caller supplied.
         */
        private String startdate;
        private String tenantId;
        private String enddate;
        /**
         * int field defaulting to 0, so an unset jobstate cannot be told apart from an explicit 0.
         */
        private int jobstate;
        private String postName;
        private String updtime;
        private String employeeid;
        private String addtime;
        private String shipid;
        private String id;
        private String postId;
        private String shipname;
        /**
         * Null until setMembder is called; callers should treat null and an empty list alike as no
         * members.
         */
        private List<MembderBean> membder;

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

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public int getJobstate() {
            return jobstate;
        }

        public void setJobstate(int jobstate) {
            this.jobstate = jobstate;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public String getUpdtime() {
            return updtime;
        }

        public void setUpdtime(String updtime) {
            this.updtime = updtime;
        }

        public String getEmployeeid() {
            return employeeid;
        }

        public void setEmployeeid(String employeeid) {
            this.employeeid = employeeid;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getShipid() {
            return shipid;
        }

        public void setShipid(String shipid) {
            this.shipid = shipid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPostId() {
            return postId;
        }

        public void setPostId(String postId) {
            this.postId = postId;
        }

        public String getShipname() {
            return shipname;
        }

        public void setShipname(String shipname) {
            this.shipname = shipname;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it are visible through this
         * record.
         */
        public List<MembderBean> getMembder() {
            return membder;
        }

        public void setMembder(List<MembderBean> membder) {
            this.membder = membder;
        }

        /**
         * Member entry with its own jobstate, post identifiers, avatar and driver fields, kept
         * apart from the enclosing record's postId and jobstate with nothing syncing them.
         */
        public static class MembderBean {

            /**
             * Defaults to 0 like the parent's jobstate, and each member keeps its own value.
             */
            private int jobstate;
            private String postId;
            private String avatar;
            private String drivername;
            private String postName;
            private String driverid;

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

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getDrivername() {
                return drivername;
            }

            public void setDrivername(String drivername) {
                this.drivername = drivername;
            }

            public String getPostName() {
                return postName;
            }

            public void setPostName(String postName) {
                this.postName = postName;
            }

            public String getDriverid() {
                return driverid;
            }

            public void setDriverid(String driverid) {
                this.driverid = driverid;
            }
        }
    }
}
