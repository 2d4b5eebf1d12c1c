/*
 * Models the tenant search reply: a code, msg and success envelope around a list of DataBean
 * entries, each with a tenant id, a customer id and a tenant name.
 */
package com.mineria.driver.bean;

import java.util.List;

/**
 * Tenants found by name.
 */
public class TenantBean {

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
         * All three are Strings, and each is null until set.
         */
        private String tenantId;
        private String customerId;
        private String tenantName;

        public String getTenantId() {
            return tenantId;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getTenantName() {
            return tenantName;
        }
    }
}
