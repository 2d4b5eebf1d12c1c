/*
 * Holds four text values, customerId, shipId, tenantId and tenantName, each set and read on its
 * own through a get and set pair, and implements Serializable so an instance can pass through Java
 * serialization.
 */
package com.mineria.driver.bean;

import java.io.Serializable;

public class ChooseBoatBean implements Serializable {

    /**
     * All four fields start as null; no setter rejects null or empty text.
     */
    private String customerId;
    private String shipId;
    private String tenantId;
    private String tenantName;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getShipId() {
        return shipId;
    }

    public void setShipId(String shipId) {
        this.shipId = shipId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }
}
