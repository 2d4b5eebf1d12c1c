/*
 * Holds a result made of an int code, a message, a success flag and a list of DataBean records.
 * Each record carries many string and int fields plus a nested list of CarboxBean entries. Nothing
 * here computes, converts or checks a value: whatever goes in through a setter comes back
 * unchanged through the matching getter. The outer holder does not implement Serializable, while
 * DataBean and CarboxBean do. A single record and its box list can therefore be serialized on
 * their own, but the outer object cannot.
 */
package com.mineria.driver.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike its nested DataBean, this class is not Serializable, so Java serialization of an instance
 * throws NotSerializableException. When a Serializable value is needed, pass the DataBean records
 * rather than this holder.
 */
public class DynamicDetailsBean {
    /**
     * Starts at 0 until set. The class gives no value any special meaning and does not tie it to
     * success.
     */
    private int code;
    /**
     * Null until setData is called, so readers must check for null as well as for an empty list
     * before indexing into it.
     */
    private List<DataBean> data;
    private String msg;
    /**
     * Defaults to false and is stored apart from code. The class never keeps the two consistent,
     * so any pairing of success and code values is possible.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this bean's data.
     */
    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Keeps the caller's reference as is, so later changes the caller makes to that list are seen
     * through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * One record of the data list. Being Serializable, it and every object it reaches through its
     * fields are written by ObjectOutputStream. No serialVersionUID is declared, so the JVM
     * derives one from the class shape. Adding, removing or retyping a field makes bytes written
     * earlier fail to read with InvalidClassException.
     */
    public static class DataBean implements Serializable {
        /**
         * Any string or null is accepted. Nothing here checks that ids are unique, so duplicates
         * in the data list are kept as given.
         */
        private String id;
        private String no;
        private String titleId;
        private String faxmodelId;
        private String mailmodelId;
        private String reportmodelId;
        private String content;
        private String ownerId;
        private String truckerId;
        private String fullname;
        private String maincontactor;
        private String workphone;
        /**
         * driverfile is a primitive int, like cartype, sendmode, sentcarmode, status and sort
         * below. An unset value therefore reads as 0 rather than null and cannot be told apart
         * from a real 0.
         */
        private int driverfile;
        private String drivername;
        private String drivericno;
        private String drivermodel;
        private String driverphone;
        private String driverplateno;
        private String driverframeno;
        private String startaddress;
        private String endaddress;
        /**
         * entrustDate and every other field whose name ends in Date or Time are plain Strings.
         * Nothing in this class parses or validates their format, so comparing or ordering them
         * needs parsing first; for example, the text "9" sorts after "10" as strings.
         */
        private String entrustDate;
        private int cartype;
        private int sendmode;
        private int sentcarmode;
        private String carid;
        private String enstrustid;
        private String enstrusttype;
        private String infopayup;
        private String worderId;
        private String worderNo;
        private String outNo;
        private String inNo;
        private String placeofdelivery;
        private String pono;
        private String remark;
        /**
         * Kept as a String even though it may hold digits. Arithmetic on it needs parsing that
         * copes with null and non-numeric text.
         */
        private String sendnum;
        private String sentcarno;
        private String sentcartime;
        /**
         * status and statusname are independent fields; setting one never updates the other. Code
         * that changes status has to set statusname as well if both are read later.
         */
        private int status;
        /**
         * Only stored here; no comparator or ordering method in this class reads it. Any ordering
         * of the data list by sort is done by the code that builds or reads the list.
         */
        private int sort;
        /**
         * Stored as given; nothing here checks that the path is non-empty or that anything exists
         * at it.
         */
        private String filepath;
        private String statusname;
        private String loadfactoryId;
        private String loadsiteId;
        private String pickupsiteId;
        private String loadaddr;
        private String pickuptime;
        private String edfactoryTime;
        private String unloadfactoryId;
        private String unloadsiteId;
        private String unloadaddr;
        private String returntime;
        private String returnsiteId;

        private String createTime;
        private String mainid;
        private String customerid;
        private String customername;
        private String middleId;
        private String statustime;
        private String transportTime;
        private String compltTime;
        private String unloadTime;
        private String outfactoryTime;
        /**
         * Serialized together with the record. Both the runtime List instance and every CarboxBean
         * in it must be Serializable, or writing the record throws NotSerializableException. It is
         * null when never set.
         */
        private List<CarboxBean> carbox;

        private String loadTime;
        private String loadPhone;
        private String unloadPhone;

        /**
         * Hands out the stored list itself, so edits through the returned list change this
         * record's boxes directly.
         */
        public List<CarboxBean> getCarbox() {
            return carbox;
        }

        public String getCarid() {
            return carid;
        }

        public int getCartype() {
            return cartype;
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

        public int getDriverfile() {
            return driverfile;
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

        public String getEdfactoryTime() {
            return edfactoryTime;
        }

        public String getEndaddress() {
            return endaddress;
        }

        public String getEnstrustid() {
            return enstrustid;
        }

        public String getEnstrusttype() {
            return enstrusttype;
        }

        public String getEntrustDate() {
            return entrustDate;
        }

        public String getFaxmodelId() {
            return faxmodelId;
        }

        public String getFilepath() {
            return filepath;
        }

        public String getFullname() {
            return fullname;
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

        public int getSort() {
            return sort;
        }

        public String getStartaddress() {
            return startaddress;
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

        public String getTitleId() {
            return titleId;
        }

        public String getTransportTime() {
            return transportTime;
        }

        public String getTruckerId() {
            return truckerId;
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
         * Stores the reference without copying. Passing null clears the boxes, and getCarbox then
         * returns null rather than an empty list.
         */
        public void setCarbox(List<CarboxBean> carbox) {
            this.carbox = carbox;
        }

        public void setCarid(String carid) {
            this.carid = carid;
        }

        public void setCartype(int cartype) {
            this.cartype = cartype;
        }

        /**
         * Keeps the text exactly as passed. An empty string stays empty rather than becoming null,
         * and no format check is made.
         */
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

        public void setDriverfile(int driverfile) {
            this.driverfile = driverfile;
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

        public void setEdfactoryTime(String edfactoryTime) {
            this.edfactoryTime = edfactoryTime;
        }

        public void setEndaddress(String endaddress) {
            this.endaddress = endaddress;
        }

        public void setEnstrustid(String enstrustid) {
            this.enstrustid = enstrustid;
        }

        public void setEnstrusttype(String enstrusttype) {
            this.enstrusttype = enstrusttype;
        }

        public void setEntrustDate(String entrustDate) {
            this.entrustDate = entrustDate;
        }

        public void setFaxmodelId(String faxmodelId) {
            this.faxmodelId = faxmodelId;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        /**
         * Accepts null or any string, including one already used by another record in the same
         * list.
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

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStartaddress(String startaddress) {
            this.startaddress = startaddress;
        }

        /**
         * No range check: setStatus(-1) stores -1, and getStatus returns it unchanged.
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

        public void setTitleId(String titleId) {
            this.titleId = titleId;
        }

        public void setTransportTime(String transportTime) {
            this.transportTime = transportTime;
        }

        public void setTruckerId(String truckerId) {
            this.truckerId = truckerId;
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
         * Serializable element of carbox. It is a separate type from the CarboxBean nested in
         * DynamicUnitBean even though the fields match. A list of one cannot be assigned where the
         * other is expected; values have to be copied field by field.
         */
        public static class CarboxBean implements Serializable {
            private String boxId;
            private String boxNo;
            private String boxName;
            /**
             * boxNum is a String, not a number. Any arithmetic on it must parse it first and
             * handle null or non-numeric text.
             */
            private String boxNum;
            private String id;
            /**
             * worderId and carId are stored on the box independently of the enclosing record's
             * worderId and carid. Nothing checks that they match.
             */
            private String worderId;
            private String carId;

            public String getBoxId() {
                return boxId;
            }

            public String getBoxNo() {
                return boxNo;
            }

            public String getBoxName() {
                return boxName;
            }

            public String getBoxNum() {
                return boxNum;
            }

            public String getId() {
                return id;
            }

            public String getWorderId() {
                return worderId;
            }

            public String getCarId() {
                return carId;
            }

            public void setBoxId(String boxId) {
                this.boxId = boxId;
            }

            public void setBoxNo(String boxNo) {
                this.boxNo = boxNo;
            }

            public void setBoxName(String boxName) {
                this.boxName = boxName;
            }

            public void setBoxNum(String boxNum) {
                this.boxNum = boxNum;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setWorderId(String worderId) {
                this.worderId = worderId;
            }

            public void setCarId(String carId) {
                this.carId = carId;
            }
        }
    }
}
