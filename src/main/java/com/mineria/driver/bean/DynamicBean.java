/*
 * Holds a three-level, mutable data tree. An outer object carries an int code, a message, a
 * success flag and one DataBean. The DataBean carries paging numbers, an untyped list and a list
 * of RecordsBean, and each RecordsBean carries flat string and int attributes plus another untyped
 * list. Values go in through the setters and come back unchanged through the matching getters,
 * with no validation, computation or cross-field checks anywhere. Lists and the nested DataBean
 * are stored and returned by reference, so whoever supplied them and every reader share the same
 * objects. Every class has only the implicit no-argument constructor, so a fresh instance has its
 * ints at 0, its booleans false and its references null.
 */
package com.mineria.driver.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike RecordsBean, this class does not implement Serializable, so passing a DynamicBean or a
 * DataBean to ObjectOutputStream.writeObject throws NotSerializableException. Only the innermost
 * records can be written on their own. No field is volatile and no method synchronizes, so an
 * instance filled on one thread needs a happens-before hand-off, such as a concurrent queue,
 * before another thread reads it.
 */
public class DynamicBean {

    /**
     * code and success are separate fields and neither setter touches the other, so setting code
     * to any value leaves success as it was. An unset code reads 0, which cannot be told apart
     * from an explicit 0.
     */
    private int code;
    /**
     * Null until setData is called. getData then returns that same object, so changes made through
     * the returned reference are visible through this bean.
     */
    private DataBean data;
    /**
     * Null until setMsg is called, and setMsg accepts null or an empty string without complaint.
     * Readers should null-check before calling String methods on it.
     */
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The is prefix is recognised by bean introspection only for a primitive boolean, so the
     * property appears as success. Changing the field to Boolean would require a get prefix for
     * introspection to keep finding it.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Accepts null and replaces any earlier DataBean. The old object is not modified, so other
     * holders of it keep their copy of the data.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static, so it holds no reference to an enclosing DynamicBean and can be created alone as new
     * DynamicBean.DataBean(). Nothing ties one DataBean to one owner, so the same instance can be
     * set on several DynamicBean objects at once.
     */
    public static class DataBean {

        /**
         * current, pages, size and total are stored exactly as given, with no relation between
         * them enforced. For example, setting total to 45 and size to 10 does not make pages 5.
         * pages stays 0 until setPages is called, and current is not clamped to the range
         * 1..pages.
         */
        private int current;
        /**
         * hitCount, optimizeCountSql and searchCount default to false and have no effect on any
         * other field in this class. They are only carried along for whoever reads them.
         */
        private boolean hitCount;
        private boolean optimizeCountSql;
        private int pages;
        private boolean searchCount;
        private int size;
        /**
         * As an int, total cannot hold a count above 2147483647, and negative values are stored as
         * given.
         */
        private int total;
        /**
         * Because of the wildcard, readers see the elements only as Object, and the compiler
         * rejects add calls other than add(null). setOrders accepts a list of any element type.
         */
        private List<?> orders;
        /**
         * Null until setRecords is called, so callers must null-check before iterating. An empty
         * list and a null list are different states here.
         */
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public boolean isHitCount() {
            return hitCount;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public int getPages() {
            return pages;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public List<?> getOrders() {
            return orders;
        }

        /**
         * Returns the stored list itself. Adding or removing entries through it changes what every
         * other reader of this DataBean sees.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        /**
         * Stores the caller's list without copying it. Later changes the caller makes to that list
         * show up here as well.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Implements Serializable but declares no serialVersionUID, so the JVM derives one from
         * the class structure. Adding, removing or retyping a field changes that value, and
         * records serialized before the change then fail to read back with InvalidClassException.
         * Static, so it can be built alone as new DynamicBean.DataBean.RecordsBean().
         */
        public static class RecordsBean implements Serializable{

            /**
             * The eight int fields here (cartype, driverfile, dynamictype, sendmode, sentcarmode,
             * sort, status and type) read 0 when never set. That default cannot be told apart from
             * an explicit 0.
             */
            private int cartype;
            private int driverfile;
            /**
             * Date and time values such as compltTime, createTime, loadTime and statustime are
             * plain Strings, and no format is parsed or checked. Comparing two of them compares
             * text, so a value written as 9:05 sorts after 10:00 because the character 9 is
             * greater than 1.
             */
            private String compltTime;
            private String content;
            private String createTime;
            private String customerid;
            private String customername;
            private String dealinfoid;
            private String destinationportid;
            private String destinationportname;
            private String driverframeno;
            private String drivericno;
            private String drivermodel;
            private String drivername;
            /**
             * Phone values (driverphone, loadPhone, unloadPhone and workphone) are Strings, so
             * leading zeros and symbols are kept exactly as set.
             */
            private String driverphone;
            private String driverplateno;
            private String dynamicdate;
            private String dynamicinfo;
            /**
             * dynamictype is an int held beside the text fields dynamicinfo and dynamicdate.
             * Nothing in this class keeps the three consistent with each other.
             */
            private int dynamictype;
            private String edfactoryTime;
            private String endaddress;
            private String entrustDate;
            private String faxmodelId;
            /**
             * equals and hashCode are not overridden, so two records with the same id are still
             * distinct keys in a HashSet or HashMap, and List.contains finds only the very same
             * object.
             */
            private String id;
            private String inNo;
            private String infopayup;
            private String loadPhone;
            private String loadTime;
            private String loadaddr;
            private String loadfactoryId;
            private String loadsiteId;
            private String mailmodelId;
            private String maincontactor;
            private String mainid;
            private String middleId;
            /**
             * The getter getNo and setter setNo give a bean property named no. Likewise getInNo
             * and getOutNo decapitalize to the properties inNo and outNo, which match their field
             * names.
             */
            private String no;
            private String operationid;
            private String operationnumber;
            private String outNo;
            private String outfactoryTime;
            private String ownerId;
            private String pickupsiteId;
            private String pickuptime;
            private String placeofdelivery;
            private String pono;
            private String remark;
            private String reportmodelId;
            private String returnsiteId;
            private String returntime;
            /**
             * sendmode is an int, while sendnum beside it is a String. If sendnum is used
             * numerically it has to be parsed, and Integer.parseInt throws NumberFormatException
             * for null or non-digit text.
             */
            private int sendmode;
            private String sendnum;
            private int sentcarmode;
            private String sentcarno;
            private String sentcartime;
            private String shipid;
            private String shipname;
            private String shiptodate;
            /**
             * sort is only stored. RecordsBean does not implement Comparable, so ordering a list
             * of records by this value needs an explicit comparator such as
             * Comparator.comparingInt(RecordsBean::getSort).
             */
            private int sort;
            private String startaddress;
            private String startingportid;
            private String startingportname;
            /**
             * status and statusname are independent fields with no mapping between them. Calling
             * setStatus(2) leaves statusname exactly as it was.
             */
            private int status;
            private String statusname;
            private String statustime;
            private String toshipdate;
            private String truckerId;
            private int type;
            private String typename;
            private String unloadPhone;
            private String unloadTime;
            private String unloadaddr;
            private String unloadfactoryId;
            private String unloadsiteId;
            private String voyageno;
            private String worderId;
            private String worderNo;
            private String workphone;
            /**
             * Because the record is Serializable, writing it with ObjectOutputStream also writes
             * this list. That succeeds only if the runtime list class and every element are
             * serializable, and a null carbox is simply written as null.
             */
            private List<?> carbox;

            public int getCartype() {
                return cartype;
            }

            public int getDriverfile() {
                return driverfile;
            }

            public String getCompltTime() {
                return compltTime;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCustomerid() {
                return customerid;
            }

            public String getCustomername() {
                return customername;
            }

            public String getDealinfoid() {
                return dealinfoid;
            }

            public String getDestinationportid() {
                return destinationportid;
            }

            public String getDestinationportname() {
                return destinationportname;
            }

            public String getDriverframeno() {
                return driverframeno;
            }

            public String getDrivericno() {
                return drivericno;
            }

            public String getDrivermodel() {
                return drivermodel;
            }

            public String getDrivername() {
                return drivername;
            }

            public String getDriverphone() {
                return driverphone;
            }

            public String getDriverplateno() {
                return driverplateno;
            }

            public String getDynamicdate() {
                return dynamicdate;
            }

            public String getDynamicinfo() {
                return dynamicinfo;
            }

            public int getDynamictype() {
                return dynamictype;
            }

            public String getEdfactoryTime() {
                return edfactoryTime;
            }

            public String getEndaddress() {
                return endaddress;
            }

            public String getEntrustDate() {
                return entrustDate;
            }

            public String getFaxmodelId() {
                return faxmodelId;
            }

            public String getId() {
                return id;
            }

            public String getInNo() {
                return inNo;
            }

            public String getInfopayup() {
                return infopayup;
            }

            public String getLoadPhone() {
                return loadPhone;
            }

            public String getLoadTime() {
                return loadTime;
            }

            public String getLoadaddr() {
                return loadaddr;
            }

            public String getLoadfactoryId() {
                return loadfactoryId;
            }

            public String getLoadsiteId() {
                return loadsiteId;
            }

            public String getMailmodelId() {
                return mailmodelId;
            }

            public String getMaincontactor() {
                return maincontactor;
            }

            public String getMainid() {
                return mainid;
            }

            public String getMiddleId() {
                return middleId;
            }

            public String getNo() {
                return no;
            }

            public String getOperationid() {
                return operationid;
            }

            public String getOperationnumber() {
                return operationnumber;
            }

            public String getOutNo() {
                return outNo;
            }

            public String getOutfactoryTime() {
                return outfactoryTime;
            }

            public String getOwnerId() {
                return ownerId;
            }

            public String getPickupsiteId() {
                return pickupsiteId;
            }

            public String getPickuptime() {
                return pickuptime;
            }

            public String getPlaceofdelivery() {
                return placeofdelivery;
            }

            public String getPono() {
                return pono;
            }

            public String getRemark() {
                return remark;
            }

            public String getReportmodelId() {
                return reportmodelId;
            }

            public String getReturnsiteId() {
                return returnsiteId;
            }

            public String getReturntime() {
                return returntime;
            }

            public int getSendmode() {
                return sendmode;
            }

            public String getSendnum() {
                return sendnum;
            }

            public int getSentcarmode() {
                return sentcarmode;
            }

            public String getSentcarno() {
                return sentcarno;
            }

            public String getSentcartime() {
                return sentcartime;
            }

            public String getShipid() {
                return shipid;
            }

            public String getShipname() {
                return shipname;
            }

            public String getShiptodate() {
                return shiptodate;
            }

            public int getSort() {
                return sort;
            }

            public String getStartaddress() {
                return startaddress;
            }

            public String getStartingportid() {
                return startingportid;
            }

            public String getStartingportname() {
                return startingportname;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusname() {
                return statusname;
            }

            public String getStatustime() {
                return statustime;
            }

            public String getToshipdate() {
                return toshipdate;
            }

            public String getTruckerId() {
                return truckerId;
            }

            public int getType() {
                return type;
            }

            public String getTypename() {
                return typename;
            }

            public String getUnloadPhone() {
                return unloadPhone;
            }

            public String getUnloadTime() {
                return unloadTime;
            }

            public String getUnloadaddr() {
                return unloadaddr;
            }

            public String getUnloadfactoryId() {
                return unloadfactoryId;
            }

            public String getUnloadsiteId() {
                return unloadsiteId;
            }

            public String getVoyageno() {
                return voyageno;
            }

            public String getWorderId() {
                return worderId;
            }

            public String getWorderNo() {
                return worderNo;
            }

            public String getWorkphone() {
                return workphone;
            }

            /**
             * Returns the stored reference, which may be null, with elements typed only as Object.
             */
            public List<?> getCarbox() {
                return carbox;
            }

            /**
             * Like every setter in this class, it applies no range or null check. Negative
             * numbers, null and empty strings are all stored as given.
             */
            public void setCartype(int cartype) {
                this.cartype = cartype;
            }

            public void setDriverfile(int driverfile) {
                this.driverfile = driverfile;
            }

            public void setCompltTime(String compltTime) {
                this.compltTime = compltTime;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCustomerid(String customerid) {
                this.customerid = customerid;
            }

            public void setCustomername(String customername) {
                this.customername = customername;
            }

            public void setDealinfoid(String dealinfoid) {
                this.dealinfoid = dealinfoid;
            }

            public void setDestinationportid(String destinationportid) {
                this.destinationportid = destinationportid;
            }

            public void setDestinationportname(String destinationportname) {
                this.destinationportname = destinationportname;
            }

            public void setDriverframeno(String driverframeno) {
                this.driverframeno = driverframeno;
            }

            public void setDrivericno(String drivericno) {
                this.drivericno = drivericno;
            }

            public void setDrivermodel(String drivermodel) {
                this.drivermodel = drivermodel;
            }

            public void setDrivername(String drivername) {
                this.drivername = drivername;
            }

            public void setDriverphone(String driverphone) {
                this.driverphone = driverphone;
            }

            public void setDriverplateno(String driverplateno) {
                this.driverplateno = driverplateno;
            }

            public void setDynamicdate(String dynamicdate) {
                this.dynamicdate = dynamicdate;
            }

            public void setDynamicinfo(String dynamicinfo) {
                this.dynamicinfo = dynamicinfo;
            }

            public void setDynamictype(int dynamictype) {
                this.dynamictype = dynamictype;
            }

            public void setEdfactoryTime(String edfactoryTime) {
                this.edfactoryTime = edfactoryTime;
            }

            public void setEndaddress(String endaddress) {
                this.endaddress = endaddress;
            }

            public void setEntrustDate(String entrustDate) {
                this.entrustDate = entrustDate;
            }

            public void setFaxmodelId(String faxmodelId) {
                this.faxmodelId = faxmodelId;
            }

            /**
             * Equality is by identity, so changing the id of a record already stored in a HashSet
             * or used as a HashMap key does not affect lookups of that same object.
             */
            public void setId(String id) {
                this.id = id;
            }

            public void setInNo(String inNo) {
                this.inNo = inNo;
            }

            public void setInfopayup(String infopayup) {
                this.infopayup = infopayup;
            }

            public void setLoadPhone(String loadPhone) {
                this.loadPhone = loadPhone;
            }

            public void setLoadTime(String loadTime) {
                this.loadTime = loadTime;
            }

            public void setLoadaddr(String loadaddr) {
                this.loadaddr = loadaddr;
            }

            public void setLoadfactoryId(String loadfactoryId) {
                this.loadfactoryId = loadfactoryId;
            }

            public void setLoadsiteId(String loadsiteId) {
                this.loadsiteId = loadsiteId;
            }

            public void setMailmodelId(String mailmodelId) {
                this.mailmodelId = mailmodelId;
            }

            public void setMaincontactor(String maincontactor) {
                this.maincontactor = maincontactor;
            }

            public void setMainid(String mainid) {
                this.mainid = mainid;
            }

            public void setMiddleId(String middleId) {
                this.middleId = middleId;
            }

            public void setNo(String no) {
                this.no = no;
            }

            public void setOperationid(String operationid) {
                this.operationid = operationid;
            }

            public void setOperationnumber(String operationnumber) {
                this.operationnumber = operationnumber;
            }

            public void setOutNo(String outNo) {
                this.outNo = outNo;
            }

            public void setOutfactoryTime(String outfactoryTime) {
                this.outfactoryTime = outfactoryTime;
            }

            public void setOwnerId(String ownerId) {
                this.ownerId = ownerId;
            }

            public void setPickupsiteId(String pickupsiteId) {
                this.pickupsiteId = pickupsiteId;
            }

            public void setPickuptime(String pickuptime) {
                this.pickuptime = pickuptime;
            }

            public void setPlaceofdelivery(String placeofdelivery) {
                this.placeofdelivery = placeofdelivery;
            }

            public void setPono(String pono) {
                this.pono = pono;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setReportmodelId(String reportmodelId) {
                this.reportmodelId = reportmodelId;
            }

            public void setReturnsiteId(String returnsiteId) {
                this.returnsiteId = returnsiteId;
            }

            public void setReturntime(String returntime) {
                this.returntime = returntime;
            }

            public void setSendmode(int sendmode) {
                this.sendmode = sendmode;
            }

            public void setSendnum(String sendnum) {
                this.sendnum = sendnum;
            }

            public void setSentcarmode(int sentcarmode) {
                this.sentcarmode = sentcarmode;
            }

            public void setSentcarno(String sentcarno) {
                this.sentcarno = sentcarno;
            }

            public void setSentcartime(String sentcartime) {
                this.sentcartime = sentcartime;
            }

            public void setShipid(String shipid) {
                this.shipid = shipid;
            }

            public void setShipname(String shipname) {
                this.shipname = shipname;
            }

            public void setShiptodate(String shiptodate) {
                this.shiptodate = shiptodate;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStartaddress(String startaddress) {
                this.startaddress = startaddress;
            }

            public void setStartingportid(String startingportid) {
                this.startingportid = startingportid;
            }

            public void setStartingportname(String startingportname) {
                this.startingportname = startingportname;
            }

            /**
             * Only the int is replaced, and statusname and statustime are left unchanged. A caller
             * that updates status must set those separately if they are meant to agree.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusname(String statusname) {
                this.statusname = statusname;
            }

            public void setStatustime(String statustime) {
                this.statustime = statustime;
            }

            public void setToshipdate(String toshipdate) {
                this.toshipdate = toshipdate;
            }

            public void setTruckerId(String truckerId) {
                this.truckerId = truckerId;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }

            public void setUnloadPhone(String unloadPhone) {
                this.unloadPhone = unloadPhone;
            }

            public void setUnloadTime(String unloadTime) {
                this.unloadTime = unloadTime;
            }

            public void setUnloadaddr(String unloadaddr) {
                this.unloadaddr = unloadaddr;
            }

            public void setUnloadfactoryId(String unloadfactoryId) {
                this.unloadfactoryId = unloadfactoryId;
            }

            public void setUnloadsiteId(String unloadsiteId) {
                this.unloadsiteId = unloadsiteId;
            }

            public void setVoyageno(String voyageno) {
                this.voyageno = voyageno;
            }

            public void setWorderId(String worderId) {
                this.worderId = worderId;
            }

            public void setWorderNo(String worderNo) {
                this.worderNo = worderNo;
            }

            public void setWorkphone(String workphone) {
                this.workphone = workphone;
            }

            /**
             * Stores the given list by reference and accepts any element type. A list holding
             * non-serializable elements is accepted here without error and fails only later, when
             * the record is serialized.
             */
            public void setCarbox(List<?> carbox) {
                this.carbox = carbox;
            }
        }
    }
}
