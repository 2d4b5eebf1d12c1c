/*
 * Models the version check reply: a code, msg and success envelope around one DataBean with the
 * latest version's code, name, description, download url and force flag.
 */
package com.mineria.driver.bean;

/**
 * Latest published app version.
 */
public class VersionBean {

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
         * A String, so comparing it with an installed version code needs a parse first; string
         * order is not numeric order, and "10" sorts before "9".
         */
        private String versionCode;
        private String versionName;
        private String describe;
        private String url;
        /**
         * False until set.
         */
        private boolean forcedUpdate;

        public String getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getDescribe() {
            return describe;
        }

        public String getUrl() {
            return url;
        }

        public boolean isForcedUpdate() {
            return forcedUpdate;
        }
    }
}
