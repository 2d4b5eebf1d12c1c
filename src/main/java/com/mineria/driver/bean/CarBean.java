/*
 * Carries a result made of a numeric code, a message, a success flag and a list of DataBean rows,
 * each row a flat record of fifty-one String fields and two int fields reached through get and set
 * pairs. The envelope and its rows both implement Serializable, so a whole result, list included,
 * can go through Java serialization as long as the list object is serializable too. Nothing
 * validates or converts values: text is held exactly as set, and no setter touches any property
 * but its own.
 */
package com.mineria.driver.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure; adding, removing
 * or retyping a field here or in DataBean changes it, and bytes written before such a change then
 * fail to deserialize.
 */
public class CarBean implements Serializable {

    /**
     * Reads 0 when never set; only setCode changes it.
     */
    private int code;
    private String msg;
    /**
     * False by default; isSuccess follows the JavaBeans boolean naming, so the property is called
     * success.
     */
    private boolean success;
    /**
     * List does not itself extend Serializable, so serializing a CarBean works only when the list
     * object set here is serializable; a null list is written as null.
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
     * Stores the given reference without copying, so the caller and this bean share one list from
     * then on.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Must stay Serializable because CarBean's data list holds DataBean instances; without the
     * interface, serializing a non-empty list throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Every String field below starts as null and holds whatever text was set, with no
         * trimming and no format check.
         */
        private String cardrivernum;
        private String docno;
        private String twodimensionalnum;
        private String brand;
        /**
         * authstate is an int here, while CarHistoryBean.DataBean has a String field of the same
         * name, so copying between the two needs a conversion and a null check.
         */
        private int authstate;
        private String sendcertificationtime;
        /**
         * A String, so two ids must be compared with equals, not with ==.
         */
        private String id;
        /**
         * Each start and end pair, such as twodimensionalstartdate and twodimensionalenddate, is
         * two separate Strings; nothing checks that the end follows the start, and ordering them
         * as text only matches date order when every value uses the same fixed-width format.
         */
        private String twodimensionalenddate;
        private String scrapdate;
        private String twodimensionalstartdate;
        private String enginepower;
        private String operationauditenddate;
        private String carframeworkno;
        private String category;
        private String ownerteam;
        private String operationnum;
        /**
         * permittedweight, curbweight and tractiontotalweight are text, so any arithmetic on them
         * needs parsing by the caller, which must handle null and non-numeric values.
         */
        private String permittedweight;
        /**
         * driverlicenseannualauditenddate and drivinglicenseannualauditenddate are separate fields
         * with separate accessors; setting one leaves the other unchanged, so code must choose the
         * one it means.
         */
        private String driverlicenseannualauditenddate;
        private String cartype;
        private String comprehensiveauditenddate;
        private String curbweight;
        private String postId;
        private String commercialinsurancestartdate;
        private String operationauditstartdate;
        /**
         * An int, so a row where jobstate was never set reads 0, which cannot be told apart from a
         * real 0.
         */
        private int jobstate;
        /**
         * drivinglicenseannualauditstartdate and driverlicenseannualauditstartdate are likewise
         * two independent fields, with no syncing between them.
         */
        private String drivinglicenseannualauditstartdate;
        private String drivinglicenseannualauditenddate;
        private String carsizes;
        private String driverlicenseannualauditstartdate;
        private String carnum;
        private String tractiontotalweight;
        private String createdate;
        private String trafficinsurancebuymethod;
        private String trafficinsuranceenddate;
        private String customsnum;
        private String trafficinsurancestartdate;
        private String regno;
        private String commercialinsurancebuymethod;
        private String trafficinsurancenum;
        private String owner;
        private String comprehensivenum;
        private String logtime;
        /**
         * carNums and carnum are distinct properties with their own accessors, getCarNums and
         * getCarnum, and they are never kept in step.
         */
        private String carNums;
        private String enginenum;
        /**
         * Held as a String, so leading zeros and a leading plus sign are kept, which a numeric
         * type would drop.
         */
        private String phone;
        private String ownerid;
        private String commercialinsuranceenddate;
        private String commercialinsurancecompany;
        private String driver;
        private String comprehensiveauditstartdate;
        private String trafficinsurancecompany;
        private String commercialinsurancenum;
        /**
         * Default Java serialization matches fields by name, so moving this declaration is
         * harmless, while renaming it breaks reading data written earlier.
         */
        private String tenantId;

        /**
         * Returns the stored reference as is, or null if setTenantId was never called.
         */
        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public String getCardrivernum() {
            return cardrivernum;
        }

        public void setCardrivernum(String cardrivernum) {
            this.cardrivernum = cardrivernum;
        }

        public String getDocno() {
            return docno;
        }

        public void setDocno(String docno) {
            this.docno = docno;
        }

        public String getTwodimensionalnum() {
            return twodimensionalnum;
        }

        public void setTwodimensionalnum(String twodimensionalnum) {
            this.twodimensionalnum = twodimensionalnum;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        /**
         * Returns 0 for a row whose authstate was never set, so 0 cannot also mean unknown.
         */
        public int getAuthstate() {
            return authstate;
        }

        /**
         * Accepts any int, including negatives; no range is enforced.
         */
        public void setAuthstate(int authstate) {
            this.authstate = authstate;
        }

        public String getSendcertificationtime() {
            return sendcertificationtime;
        }

        public void setSendcertificationtime(String sendcertificationtime) {
            this.sendcertificationtime = sendcertificationtime;
        }

        /**
         * Returns null until setId runs, so callers using id as a map key or lookup must handle
         * null first.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTwodimensionalenddate() {
            return twodimensionalenddate;
        }

        public void setTwodimensionalenddate(String twodimensionalenddate) {
            this.twodimensionalenddate = twodimensionalenddate;
        }

        public String getScrapdate() {
            return scrapdate;
        }

        public void setScrapdate(String scrapdate) {
            this.scrapdate = scrapdate;
        }

        public String getTwodimensionalstartdate() {
            return twodimensionalstartdate;
        }

        public void setTwodimensionalstartdate(String twodimensionalstartdate) {
            this.twodimensionalstartdate = twodimensionalstartdate;
        }

        public String getEnginepower() {
            return enginepower;
        }

        public void setEnginepower(String enginepower) {
            this.enginepower = enginepower;
        }

        public String getOperationauditenddate() {
            return operationauditenddate;
        }

        public void setOperationauditenddate(String operationauditenddate) {
            this.operationauditenddate = operationauditenddate;
        }

        public String getCarframeworkno() {
            return carframeworkno;
        }

        public void setCarframeworkno(String carframeworkno) {
            this.carframeworkno = carframeworkno;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getOwnerteam() {
            return ownerteam;
        }

        public void setOwnerteam(String ownerteam) {
            this.ownerteam = ownerteam;
        }

        public String getOperationnum() {
            return operationnum;
        }

        public void setOperationnum(String operationnum) {
            this.operationnum = operationnum;
        }

        public String getPermittedweight() {
            return permittedweight;
        }

        public void setPermittedweight(String permittedweight) {
            this.permittedweight = permittedweight;
        }

        public String getDriverlicenseannualauditenddate() {
            return driverlicenseannualauditenddate;
        }

        public void setDriverlicenseannualauditenddate(String driverlicenseannualauditenddate) {
            this.driverlicenseannualauditenddate = driverlicenseannualauditenddate;
        }

        public String getCartype() {
            return cartype;
        }

        public void setCartype(String cartype) {
            this.cartype = cartype;
        }

        public String getComprehensiveauditenddate() {
            return comprehensiveauditenddate;
        }

        public void setComprehensiveauditenddate(String comprehensiveauditenddate) {
            this.comprehensiveauditenddate = comprehensiveauditenddate;
        }

        public String getCurbweight() {
            return curbweight;
        }

        public void setCurbweight(String curbweight) {
            this.curbweight = curbweight;
        }

        /**
         * postId is camel case, so its JavaBeans property name is postId with a capital I,
         * matching its accessor pair.
         */
        public String getPostId() {
            return postId;
        }

        public void setPostId(String postId) {
            this.postId = postId;
        }

        public String getCommercialinsurancestartdate() {
            return commercialinsurancestartdate;
        }

        public void setCommercialinsurancestartdate(String commercialinsurancestartdate) {
            this.commercialinsurancestartdate = commercialinsurancestartdate;
        }

        public String getOperationauditstartdate() {
            return operationauditstartdate;
        }

        public void setOperationauditstartdate(String operationauditstartdate) {
            this.operationauditstartdate = operationauditstartdate;
        }

        /**
         * Returns 0 when jobstate was never set.
         */
        public int getJobstate() {
            return jobstate;
        }

        public void setJobstate(int jobstate) {
            this.jobstate = jobstate;
        }

        public String getDrivinglicenseannualauditstartdate() {
            return drivinglicenseannualauditstartdate;
        }

        public void setDrivinglicenseannualauditstartdate(String drivinglicenseannualauditstartdate) {
            this.drivinglicenseannualauditstartdate = drivinglicenseannualauditstartdate;
        }

        public String getDrivinglicenseannualauditenddate() {
            return drivinglicenseannualauditenddate;
        }

        public void setDrivinglicenseannualauditenddate(String drivinglicenseannualauditenddate) {
            this.drivinglicenseannualauditenddate = drivinglicenseannualauditenddate;
        }

        public String getCarsizes() {
            return carsizes;
        }

        public void setCarsizes(String carsizes) {
            this.carsizes = carsizes;
        }

        public String getDriverlicenseannualauditstartdate() {
            return driverlicenseannualauditstartdate;
        }

        public void setDriverlicenseannualauditstartdate(String driverlicenseannualauditstartdate) {
            this.driverlicenseannualauditstartdate = driverlicenseannualauditstartdate;
        }

        /**
         * Returns the single carnum value, independent of getCarNums.
         */
        public String getCarnum() {
            return carnum;
        }

        public void setCarnum(String carnum) {
            this.carnum = carnum;
        }

        public String getTractiontotalweight() {
            return tractiontotalweight;
        }

        public void setTractiontotalweight(String tractiontotalweight) {
            this.tractiontotalweight = tractiontotalweight;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getTrafficinsurancebuymethod() {
            return trafficinsurancebuymethod;
        }

        public void setTrafficinsurancebuymethod(String trafficinsurancebuymethod) {
            this.trafficinsurancebuymethod = trafficinsurancebuymethod;
        }

        public String getTrafficinsuranceenddate() {
            return trafficinsuranceenddate;
        }

        public void setTrafficinsuranceenddate(String trafficinsuranceenddate) {
            this.trafficinsuranceenddate = trafficinsuranceenddate;
        }

        public String getCustomsnum() {
            return customsnum;
        }

        public void setCustomsnum(String customsnum) {
            this.customsnum = customsnum;
        }

        public String getTrafficinsurancestartdate() {
            return trafficinsurancestartdate;
        }

        public void setTrafficinsurancestartdate(String trafficinsurancestartdate) {
            this.trafficinsurancestartdate = trafficinsurancestartdate;
        }

        public String getRegno() {
            return regno;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }

        public String getCommercialinsurancebuymethod() {
            return commercialinsurancebuymethod;
        }

        public void setCommercialinsurancebuymethod(String commercialinsurancebuymethod) {
            this.commercialinsurancebuymethod = commercialinsurancebuymethod;
        }

        public String getTrafficinsurancenum() {
            return trafficinsurancenum;
        }

        public void setTrafficinsurancenum(String trafficinsurancenum) {
            this.trafficinsurancenum = trafficinsurancenum;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public String getComprehensivenum() {
            return comprehensivenum;
        }

        public void setComprehensivenum(String comprehensivenum) {
            this.comprehensivenum = comprehensivenum;
        }

        public String getLogtime() {
            return logtime;
        }

        public void setLogtime(String logtime) {
            this.logtime = logtime;
        }

        /**
         * The capital N makes the property name carNums, so anything resolving properties by name
         * must use that spelling, not carnums.
         */
        public String getCarNums() {
            return carNums;
        }

        public void setCarNums(String carNums) {
            this.carNums = carNums;
        }

        public String getEnginenum() {
            return enginenum;
        }

        public void setEnginenum(String enginenum) {
            this.enginenum = enginenum;
        }

        /**
         * Returns the text exactly as set, with no normalisation of spaces or separators.
         */
        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getOwnerid() {
            return ownerid;
        }

        public void setOwnerid(String ownerid) {
            this.ownerid = ownerid;
        }

        public String getCommercialinsuranceenddate() {
            return commercialinsuranceenddate;
        }

        public void setCommercialinsuranceenddate(String commercialinsuranceenddate) {
            this.commercialinsuranceenddate = commercialinsuranceenddate;
        }

        public String getCommercialinsurancecompany() {
            return commercialinsurancecompany;
        }

        public void setCommercialinsurancecompany(String commercialinsurancecompany) {
            this.commercialinsurancecompany = commercialinsurancecompany;
        }

        public String getDriver() {
            return driver;
        }

        public void setDriver(String driver) {
            this.driver = driver;
        }

        public String getComprehensiveauditstartdate() {
            return comprehensiveauditstartdate;
        }

        public void setComprehensiveauditstartdate(String comprehensiveauditstartdate) {
            this.comprehensiveauditstartdate = comprehensiveauditstartdate;
        }

        public String getTrafficinsurancecompany() {
            return trafficinsurancecompany;
        }

        public void setTrafficinsurancecompany(String trafficinsurancecompany) {
            this.trafficinsurancecompany = trafficinsurancecompany;
        }

        public String getCommercialinsurancenum() {
            return commercialinsurancenum;
        }

        public void setCommercialinsurancenum(String commercialinsurancenum) {
            // Assigns only this field; no other insurance field changes with it.
            this.commercialinsurancenum = commercialinsurancenum;
        }
    }
}
