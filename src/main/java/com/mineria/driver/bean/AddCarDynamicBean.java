/*
 * Collects the values of one dynamic through setters only. There are no getters, so the object is
 * sent as a whole and nothing here reads it back.
 */
package com.mineria.driver.bean;

/**
 * Request body of a new or edited transport dynamic (sent as JSON by postCarDynamic).
 */
public class AddCarDynamicBean {

    /**
     * A String field that is never set stays null, unlike the int fields.
     */
    private String id;
    private String transportTime;
    private String businessStatusInfoId;
    private String enstrustid;
    private String enstrusttype;
    private String worderId;
    private String middleId;
    private String driverNo;
    private String titleId;
    /**
     * sort and status are ints, so they always carry a value, 0 if the caller never set them.
     */
    private int sort;
    private int status;
    /**
     * Coordinates and location are kept as text, exactly as the caller gives them, not as numbers.
     */
    private String latitude;
    private String longitude;
    private String location;
    /**
     * medias holds a single String, not a list.
     */
    private String medias;
    private String content;
    /**
     * mileage, moneySteam and fuelNumber are text as well, and nothing here checks that they parse
     * as numbers.
     */
    private String mileage;
    private String moneySteam;
    private String fuelNumber;

    public void setId(String id) {
        this.id = id;
    }

    public void setTransportTime(String transportTime) {
        this.transportTime = transportTime;
    }

    public void setBusinessStatusInfoId(String businessStatusInfoId) {
        this.businessStatusInfoId = businessStatusInfoId;
    }

    public void setEnstrustid(String enstrustid) {
        this.enstrustid = enstrustid;
    }

    public void setEnstrusttype(String enstrusttype) {
        this.enstrusttype = enstrusttype;
    }

    public void setWorderId(String worderId) {
        this.worderId = worderId;
    }

    public void setMiddleId(String middleId) {
        this.middleId = middleId;
    }

    public void setDriverNo(String driverNo) {
        this.driverNo = driverNo;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMedias(String medias) {
        this.medias = medias;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setMoneySteam(String moneySteam) {
        this.moneySteam = moneySteam;
    }

    public void setFuelNumber(String fuelNumber) {
        this.fuelNumber = fuelNumber;
    }
}
