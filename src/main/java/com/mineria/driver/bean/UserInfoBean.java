/*
 * Models the user info reply as a code, msg and success envelope around a DataBean. The same
 * DataBean is also read on its own as the login reply, so it holds both the token fields and the
 * profile fields, plus its own code and msg for a failed login. Callers read everything through
 * getters.
 */
package com.mineria.driver.bean;

/**
 * User info; its DataBean is also the login (token) reply, which carries code and msg only on failure.
 */
public class UserInfoBean {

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

        private String access_token;
        private String token_type;
        private String refresh_token;
        private String user_id;
        private String tenant_id;
        private String account;
        private String avatar;
        private String real_name;
        private String role_name;
        private String phone;
        private String email;
        private String postName;
        private String post_id;
        private String tenantName;
        private String customerid;
        private String category;
        /**
         * An int, so it reads as 0 until set, and that includes a failed login reply.
         */
        private int authstate;
        /**
         * An Integer, not an int, so it stays null when no code was set. A null code marks a login
         * reply that succeeded, and a non-null code comes with msg on failure; an int would read 0
         * in both cases.
         */
        private Integer code;
        /**
         * Null on success; on failure it holds the reason.
         */
        private String msg;

        public String getAccess_token() {
            return access_token;
        }

        public String getToken_type() {
            return token_type;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getTenant_id() {
            return tenant_id;
        }

        public String getAccount() {
            return account;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getRole_name() {
            return role_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getPostName() {
            return postName;
        }

        public String getPost_id() {
            return post_id;
        }

        public String getTenantName() {
            return tenantName;
        }

        public String getCustomerid() {
            return customerid;
        }

        public String getCategory() {
            return category;
        }

        public int getAuthstate() {
            return authstate;
        }

        public Integer getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
