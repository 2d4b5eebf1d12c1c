/*
 * Holds a result made of an int code, a message, a success flag and a single DataBean. Unlike
 * DynamicDetailsBean and DynamicTypeBean, the payload is one object, not a list. DataBean and its
 * nested CarboxBean implement Serializable, so the record and its box list can be serialized apart
 * from the outer holder. Values go in through setters and come back unchanged through getters.
 */
package com.mineria.driver.bean;

import java.io.Serializable;
import java.util.List;

public class DynamicUnitBean {
    private int code;
    /**
     * Null until setData is called, so a chained call such as getData().getId() throws
     * NullPointerException when no payload was set.
     */
    private DataBean data;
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

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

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
     * Serializable with no serialVersionUID, so the JVM derives one from the field layout.
     * Changing the fields makes bytes written by the old layout fail to read with
     * InvalidClassException.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String titleId;
        private String ownerId;
        private String truckerId;
        private String filepath;
        /**
         * Stored as text only; nothing here checks that it refers to an existing id.
         */
        private String parentId;
        private String mdfTime;//修改时间

        private String worderId;
        private String middleId;
        private String content;
        private String createTime;
        private String driverplateno;
        private String carid;
        private String transportTime;
        private String enstrustid;
        /**
         * A primitive int, so an unset sort reads as 0, the same as an explicit 0.
         */
        private int sort;
        private String username;
        /**
         * latitude and longitude are Strings, so a caller needing numbers must parse them. For
         * example, Double.parseDouble("31.2") gives 31.2, while parseDouble throws
         * NullPointerException on null and NumberFormatException on non-numeric text.
         */
        private String latitude;
        private String longitude;

        private String statusname;
        /**
         * Written along with the record when it is serialized. The list implementation and every
         * CarboxBean in it must be Serializable, or NotSerializableException is thrown.
         */
        private List<CarboxBean> carbox;

        public String getId() {
            return id;
        }

        public String getTitleId() {
            return titleId;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public String getTruckerId() {
            return truckerId;
        }

        public String getFilepath() {
            return filepath;
        }

        public String getParentId() {
            return parentId;
        }

        public String getMdfTime() {
            return mdfTime;
        }

        public String getWorderId() {
            return worderId;
        }

        public String getMiddleId() {
            return middleId;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDriverplateno() {
            return driverplateno;
        }

        public String getCarid() {
            return carid;
        }

        public String getTransportTime() {
            return transportTime;
        }

        public String getEnstrustid() {
            return enstrustid;
        }

        public int getSort() {
            return sort;
        }

        public String getUsername() {
            return username;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getStatusname() {
            return statusname;
        }

        /**
         * Returns the stored list itself, not a copy; null if setCarbox was never called.
         */
        public List<CarboxBean> getCarbox() {
            return carbox;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitleId(String titleId) {
            this.titleId = titleId;
        }

        public void setOwnerId(String ownerId) {
            this.ownerId = ownerId;
        }

        public void setTruckerId(String truckerId) {
            this.truckerId = truckerId;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setMdfTime(String mdfTime) {
            this.mdfTime = mdfTime;
        }

        public void setWorderId(String worderId) {
            this.worderId = worderId;
        }

        public void setMiddleId(String middleId) {
            this.middleId = middleId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDriverplateno(String driverplateno) {
            this.driverplateno = driverplateno;
        }

        public void setCarid(String carid) {
            this.carid = carid;
        }

        public void setTransportTime(String transportTime) {
            this.transportTime = transportTime;
        }

        public void setEnstrustid(String enstrustid) {
            this.enstrustid = enstrustid;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setStatusname(String statusname) {
            this.statusname = statusname;
        }

        public void setCarbox(List<CarboxBean> carbox) {
            this.carbox = carbox;
        }

        /**
         * A separate class from the CarboxBean in DynamicDetailsBean despite having identical
         * fields. Instances cannot be cast between the two; values must be copied field by field.
         */
        public static class CarboxBean implements Serializable {
            private String boxId;
            private String boxNo;
            private String boxName;
            private String boxNum;
            private String id;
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
