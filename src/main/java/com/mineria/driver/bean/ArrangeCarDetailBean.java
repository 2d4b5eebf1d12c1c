/*
 * Models one car-arrangement detail reply as a three-level tree of plain holders: an envelope with
 * a numeric code, a message, a success flag and one DataBean; the DataBean with order, address,
 * load and unload, stamp and driver fields plus a list of CarrierListBean; and each carrier with
 * its own list of CarboxBean. Setters store the given value or list reference as is and getters
 * hand it back, so nothing is validated, copied or derived here. All four classes implement
 * Serializable, so a whole tree can go through Java serialization provided every list element can
 * too.
 */
package com.mineria.driver.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Nothing here ties code, msg and success together, so a caller must choose which one it treats as
 * the failure signal; data stays null until setData is called.
 */
public class ArrangeCarDetailBean implements Serializable {

    /**
     * Primitive int, so an instance whose code was never set holds 0 and cannot be told apart from
     * one explicitly given 0.
     */
    private int code;
    private String msg;
    private DataBean data;
    /**
     * Defaults to false until setSuccess is called and is stored independently of whatever code
     * holds.
     */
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

    /**
     * Returns the stored DataBean instance itself, so edits made through it change this envelope's
     * contents.
     */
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
     * Must stay Serializable because the envelope holds a reference to it; otherwise serializing a
     * non-null envelope with data set would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Identifiers and status values are kept as String, so comparisons need equals rather than
         * ==, and no parsing or range check happens in this class.
         */
        private String id;
        private String carId;
        private String attentionId;
        private String status;
        private String driverNo;
        private String worderId;
        private String sendNo;
        private String sendTitle;
        private String worderNo;
        private String boxNo;
        private String transportNo;
        private String drivername;
        private String driverphone;
        private String driverplateno;
        /**
         * One of the few int fields here, so a value that was never set reads as 0;
         * CarrierListBean declares its own driverNoState, and nothing keeps the two in step.
         */
        private int driverNoState;
        /**
         * Box counts are text, so any arithmetic, such as checking boxNum against boxNumAll, needs
         * the caller to parse both and handle null or non-numeric values.
         */
        private String boxNum;
        private String boxNumAll;
        private String remark;
        private String reportmodelId;
        /**
         * filePath and printLink are unchecked Strings, and an absent value is null rather than an
         * empty string.
         */
        private String filePath;
        private String printLink;
        /**
         * int counter that defaults to 0 and, unlike the String fields around it, can never be
         * null.
         */
        private int printNum;
        private String confirmUserid;
        /**
         * Times here and below are plain Strings with no format enforced, so sorting or comparing
         * them depends on the text form they were set with.
         */
        private String confirmTime;
        private String createTime;
        private String startaddress;
        private String endaddress;
        private String recordId;
        private String transportNum;
        /**
         * loadTime and loadTimeFact are separate fields that this class never fills from each
         * other; unloadTime and unloadTimeFact follow the same pattern.
         */
        private String loadTime;
        private String loadTimeFact;
        private String loadUserid;
        private String loadPlace;
        private String loadUsername;
        private String loadUserPhone;
        private String unloadTime;
        private String unloadTimeFact;
        private String unloadUserid;
        private String unloadUsername;
        private String unloadUserPhone;
        private String orderSendTime;
        private String invalidRemark;
        /**
         * fromStamp and toStamp are booleans, while hasFromStamp and hasToStamp below are Strings;
         * all four are stored independently and none is computed from another.
         */
        private boolean fromStamp;
        private boolean toStamp;
        private String hasFromStamp;
        private String hasToStamp;
        private String fromUserid;
        private String fromCustomerid;
        private String fromUsername;
        private String fromCustomername;
        private String toFilePath;
        private String tostampTime;
        private String entrustCustomerid;
        private String entrustCustomername;
        private String toUserid;
        private String toCustomerid;
        private String toUsername;
        private String toCustomername;
        private String toPhone;
        /**
         * Held as text, so a fee such as 1200.50 must be parsed before it can be summed, and null
         * means it was never set.
         */
        private String truckFee;
        /**
         * Defaults to false, so an instance whose permission was never set reads as having none.
         */
        private boolean hasPermission;
        private String middleId;
        private String arrangeState;
        /**
         * The element type is left open, so callers must cast each element, and serializing the
         * tree succeeds only if whatever objects end up in this list are Serializable themselves.
         */
        private List<?> transportDynamicList;
        /**
         * Null until setCarrierList is called, so iterating it needs a null check; an empty list
         * simply yields no carriers.
         */
        private List<CarrierListBean> carrierList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getAttentionId() {
            return attentionId;
        }

        public void setAttentionId(String attentionId) {
            this.attentionId = attentionId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDriverNo() {
            return driverNo;
        }

        public void setDriverNo(String driverNo) {
            this.driverNo = driverNo;
        }

        public String getWorderId() {
            return worderId;
        }

        public void setWorderId(String worderId) {
            this.worderId = worderId;
        }

        public String getSendNo() {
            return sendNo;
        }

        public void setSendNo(String sendNo) {
            this.sendNo = sendNo;
        }

        public String getSendTitle() {
            return sendTitle;
        }

        public void setSendTitle(String sendTitle) {
            this.sendTitle = sendTitle;
        }

        public String getWorderNo() {
            return worderNo;
        }

        public void setWorderNo(String worderNo) {
            this.worderNo = worderNo;
        }

        public String getBoxNo() {
            return boxNo;
        }

        public void setBoxNo(String boxNo) {
            this.boxNo = boxNo;
        }

        public String getTransportNo() {
            return transportNo;
        }

        public void setTransportNo(String transportNo) {
            this.transportNo = transportNo;
        }

        public String getDrivername() {
            return drivername;
        }

        public void setDrivername(String drivername) {
            this.drivername = drivername;
        }

        public String getDriverphone() {
            return driverphone;
        }

        public void setDriverphone(String driverphone) {
            this.driverphone = driverphone;
        }

        public String getDriverplateno() {
            return driverplateno;
        }

        public void setDriverplateno(String driverplateno) {
            this.driverplateno = driverplateno;
        }

        public int getDriverNoState() {
            return driverNoState;
        }

        public void setDriverNoState(int driverNoState) {
            this.driverNoState = driverNoState;
        }

        public String getBoxNum() {
            return boxNum;
        }

        public void setBoxNum(String boxNum) {
            this.boxNum = boxNum;
        }

        public String getBoxNumAll() {
            return boxNumAll;
        }

        public void setBoxNumAll(String boxNumAll) {
            this.boxNumAll = boxNumAll;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getReportmodelId() {
            return reportmodelId;
        }

        public void setReportmodelId(String reportmodelId) {
            this.reportmodelId = reportmodelId;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getPrintLink() {
            return printLink;
        }

        public void setPrintLink(String printLink) {
            this.printLink = printLink;
        }

        public int getPrintNum() {
            return printNum;
        }

        public void setPrintNum(int printNum) {
            this.printNum = printNum;
        }

        public String getConfirmUserid() {
            return confirmUserid;
        }

        public void setConfirmUserid(String confirmUserid) {
            this.confirmUserid = confirmUserid;
        }

        public String getConfirmTime() {
            return confirmTime;
        }

        public void setConfirmTime(String confirmTime) {
            this.confirmTime = confirmTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getStartaddress() {
            return startaddress;
        }

        public void setStartaddress(String startaddress) {
            this.startaddress = startaddress;
        }

        public String getEndaddress() {
            return endaddress;
        }

        public void setEndaddress(String endaddress) {
            this.endaddress = endaddress;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public String getTransportNum() {
            return transportNum;
        }

        public void setTransportNum(String transportNum) {
            this.transportNum = transportNum;
        }

        public String getLoadTime() {
            return loadTime;
        }

        public void setLoadTime(String loadTime) {
            this.loadTime = loadTime;
        }

        public String getLoadTimeFact() {
            return loadTimeFact;
        }

        public void setLoadTimeFact(String loadTimeFact) {
            this.loadTimeFact = loadTimeFact;
        }

        public String getLoadUserid() {
            return loadUserid;
        }

        public void setLoadUserid(String loadUserid) {
            this.loadUserid = loadUserid;
        }

        public String getLoadPlace() {
            return loadPlace;
        }

        public void setLoadPlace(String loadPlace) {
            this.loadPlace = loadPlace;
        }

        public String getLoadUsername() {
            return loadUsername;
        }

        public void setLoadUsername(String loadUsername) {
            this.loadUsername = loadUsername;
        }

        public String getLoadUserPhone() {
            return loadUserPhone;
        }

        public void setLoadUserPhone(String loadUserPhone) {
            this.loadUserPhone = loadUserPhone;
        }

        public String getUnloadTime() {
            return unloadTime;
        }

        public void setUnloadTime(String unloadTime) {
            this.unloadTime = unloadTime;
        }

        public String getUnloadTimeFact() {
            return unloadTimeFact;
        }

        public void setUnloadTimeFact(String unloadTimeFact) {
            this.unloadTimeFact = unloadTimeFact;
        }

        public String getUnloadUserid() {
            return unloadUserid;
        }

        public void setUnloadUserid(String unloadUserid) {
            this.unloadUserid = unloadUserid;
        }

        public String getUnloadUsername() {
            return unloadUsername;
        }

        public void setUnloadUsername(String unloadUsername) {
            this.unloadUsername = unloadUsername;
        }

        public String getUnloadUserPhone() {
            return unloadUserPhone;
        }

        public void setUnloadUserPhone(String unloadUserPhone) {
            this.unloadUserPhone = unloadUserPhone;
        }

        public String getOrderSendTime() {
            return orderSendTime;
        }

        public void setOrderSendTime(String orderSendTime) {
            this.orderSendTime = orderSendTime;
        }

        public String getInvalidRemark() {
            return invalidRemark;
        }

        public void setInvalidRemark(String invalidRemark) {
            this.invalidRemark = invalidRemark;
        }

        /**
         * JavaBeans getter for the boolean fromStamp; getHasFromStamp further down is a separate
         * String-valued property despite the similar name.
         */
        public boolean isFromStamp() {
            return fromStamp;
        }

        public void setFromStamp(boolean fromStamp) {
            this.fromStamp = fromStamp;
        }

        public boolean isToStamp() {
            return toStamp;
        }

        public void setToStamp(boolean toStamp) {
            this.toStamp = toStamp;
        }

        public String getHasFromStamp() {
            return hasFromStamp;
        }

        public void setHasFromStamp(String hasFromStamp) {
            this.hasFromStamp = hasFromStamp;
        }

        public String getHasToStamp() {
            return hasToStamp;
        }

        public void setHasToStamp(String hasToStamp) {
            this.hasToStamp = hasToStamp;
        }

        public String getFromUserid() {
            return fromUserid;
        }

        public void setFromUserid(String fromUserid) {
            this.fromUserid = fromUserid;
        }

        public String getFromCustomerid() {
            return fromCustomerid;
        }

        public void setFromCustomerid(String fromCustomerid) {
            this.fromCustomerid = fromCustomerid;
        }

        public String getFromUsername() {
            return fromUsername;
        }

        public void setFromUsername(String fromUsername) {
            this.fromUsername = fromUsername;
        }

        public String getFromCustomername() {
            return fromCustomername;
        }

        public void setFromCustomername(String fromCustomername) {
            this.fromCustomername = fromCustomername;
        }

        public String getToFilePath() {
            return toFilePath;
        }

        public void setToFilePath(String toFilePath) {
            this.toFilePath = toFilePath;
        }

        public String getTostampTime() {
            return tostampTime;
        }

        public void setTostampTime(String tostampTime) {
            this.tostampTime = tostampTime;
        }

        public String getEntrustCustomerid() {
            return entrustCustomerid;
        }

        public void setEntrustCustomerid(String entrustCustomerid) {
            this.entrustCustomerid = entrustCustomerid;
        }

        public String getEntrustCustomername() {
            return entrustCustomername;
        }

        public void setEntrustCustomername(String entrustCustomername) {
            this.entrustCustomername = entrustCustomername;
        }

        public String getToUserid() {
            return toUserid;
        }

        public void setToUserid(String toUserid) {
            this.toUserid = toUserid;
        }

        public String getToCustomerid() {
            return toCustomerid;
        }

        public void setToCustomerid(String toCustomerid) {
            this.toCustomerid = toCustomerid;
        }

        public String getToUsername() {
            return toUsername;
        }

        public void setToUsername(String toUsername) {
            this.toUsername = toUsername;
        }

        public String getToCustomername() {
            return toCustomername;
        }

        public void setToCustomername(String toCustomername) {
            this.toCustomername = toCustomername;
        }

        public String getToPhone() {
            return toPhone;
        }

        public void setToPhone(String toPhone) {
            this.toPhone = toPhone;
        }

        public String getTruckFee() {
            return truckFee;
        }

        public void setTruckFee(String truckFee) {
            this.truckFee = truckFee;
        }

        /**
         * Boolean getter with the is prefix on a field already named hasPermission, so JavaBeans
         * introspection reports the property as hasPermission.
         */
        public boolean isHasPermission() {
            return hasPermission;
        }

        public void setHasPermission(boolean hasPermission) {
            this.hasPermission = hasPermission;
        }

        public String getMiddleId() {
            return middleId;
        }

        public void setMiddleId(String middleId) {
            this.middleId = middleId;
        }

        public String getArrangeState() {
            return arrangeState;
        }

        public void setArrangeState(String arrangeState) {
            this.arrangeState = arrangeState;
        }

        /**
         * Returns the stored list without copying, so callers must cast elements and any change
         * they make to the list shows up in this bean.
         */
        public List<?> getTransportDynamicList() {
            return transportDynamicList;
        }

        public void setTransportDynamicList(List<?> transportDynamicList) {
            this.transportDynamicList = transportDynamicList;
        }

        /**
         * Hands back the same list instance held in carrierList, so adding or removing carriers
         * through it changes this bean.
         */
        public List<CarrierListBean> getCarrierList() {
            return carrierList;
        }

        /**
         * Keeps the caller's list object, not a copy, so later edits the caller makes to that list
         * also alter this bean.
         */
        public void setCarrierList(List<CarrierListBean> carrierList) {
            this.carrierList = carrierList;
        }

        /**
         * Per-carrier entry inside carrierList with driver identity and contact, a driverTime
         * string, an int state, a printorderid string and its own list of CarboxBean; it repeats
         * several driver fields of DataBean without any link to them.
         */
        public static class CarrierListBean implements Serializable {

            private String driverNo;
            private String drivername;
            private String driverphone;
            private String driverplateno;
            private String driverTime;
            /**
             * Defaults to 0 when never set, the same rule as the top-level driverNoState.
             */
            private int driverNoState;
            private String printorderid;
            /**
             * Null until setCarbox is called; a carrier may hold null or an empty list, so callers
             * need to handle both.
             */
            private List<CarboxBean> carbox;

            public String getDriverNo() {
                return driverNo;
            }

            public void setDriverNo(String driverNo) {
                this.driverNo = driverNo;
            }

            public String getDrivername() {
                return drivername;
            }

            public void setDrivername(String drivername) {
                this.drivername = drivername;
            }

            public String getDriverphone() {
                return driverphone;
            }

            public void setDriverphone(String driverphone) {
                this.driverphone = driverphone;
            }

            public String getDriverplateno() {
                return driverplateno;
            }

            public void setDriverplateno(String driverplateno) {
                this.driverplateno = driverplateno;
            }

            public String getDriverTime() {
                return driverTime;
            }

            public void setDriverTime(String driverTime) {
                this.driverTime = driverTime;
            }

            public int getDriverNoState() {
                return driverNoState;
            }

            public void setDriverNoState(int driverNoState) {
                this.driverNoState = driverNoState;
            }

            public String getPrintorderid() {
                return printorderid;
            }

            public void setPrintorderid(String printorderid) {
                this.printorderid = printorderid;
            }

            public List<CarboxBean> getCarbox() {
                return carbox;
            }

            /**
             * Stores the given list reference directly, so the carrier and the caller share one
             * list afterwards.
             */
            public void setCarbox(List<CarboxBean> carbox) {
                this.carbox = carbox;
            }

            /**
             * Leaf of the tree: one box entry that carries its own worderId and carId next to
             * boxId, boxNo, boxNum and boxName, so a single entry can be read without walking back
             * up to DataBean.
             */
            public static class CarboxBean  implements Serializable{

                private String id;
                private String worderId;
                private String carId;
                private String boxId;
                private String boxNo;
                private String boxNum;
                private String boxName;
                private String driverId;
                /**
                 * Plain int defaulting to 0; the carbox list is never reordered by it here, so
                 * arranging entries by sort, for example 1, 2, 3, is up to the caller.
                 */
                private int sort;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getWorderId() {
                    return worderId;
                }

                public void setWorderId(String worderId) {
                    this.worderId = worderId;
                }

                public String getCarId() {
                    return carId;
                }

                public void setCarId(String carId) {
                    this.carId = carId;
                }

                public String getBoxId() {
                    return boxId;
                }

                public void setBoxId(String boxId) {
                    this.boxId = boxId;
                }

                public String getBoxNo() {
                    return boxNo;
                }

                public void setBoxNo(String boxNo) {
                    this.boxNo = boxNo;
                }

                public String getBoxNum() {
                    return boxNum;
                }

                public void setBoxNum(String boxNum) {
                    this.boxNum = boxNum;
                }

                public String getBoxName() {
                    return boxName;
                }

                public void setBoxName(String boxName) {
                    this.boxName = boxName;
                }

                public String getDriverId() {
                    return driverId;
                }

                public void setDriverId(String driverId) {
                    this.driverId = driverId;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }
            }
        }
    }
}
