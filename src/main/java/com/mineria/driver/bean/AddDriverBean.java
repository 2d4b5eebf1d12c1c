/*
 * Holds one record with its drivers and, under each driver, that driver's car boxes, as three
 * nested plain beans. The record level carries customer, car and print-order ids plus a stamp flag
 * and a time. Each DriversBean describes one driver and vehicle, with a sort position and a
 * transNum count, and each CarboxBean describes one box. There is no logic: every getter returns
 * the field as last set, so strings and lists stay null, and ints and the boolean stay 0 and
 * false, until they are set.
 */
package com.mineria.driver.bean;

import java.util.List;

public class AddDriverBean {
    private String recordid;
    private String customerId;
    /**
     * A primitive, so an unset value reads as false rather than null; tostampTime is kept as free
     * text, with no format enforced here.
     */
    private boolean toStamp;
    private String tostampTime;
    private String printorderid;
    private String carId;
    /**
     * Stored and returned by reference, so adding to the list returned by getDrivers changes this
     * bean; null means no drivers were set, which callers must tell apart from an empty list.
     */
    private List<DriversBean> drivers;

    public String getRecordid() {
        return recordid;
    }

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public boolean isToStamp() {
        return toStamp;
    }

    public void setToStamp(boolean toStamp) {
        this.toStamp = toStamp;
    }

    public String getTostampTime() {
        return tostampTime;
    }

    public void setTostampTime(String tostampTime) {
        this.tostampTime = tostampTime;
    }

    public String getPrintorderid() {
        return printorderid;
    }

    public void setPrintorderid(String printorderid) {
        this.printorderid = printorderid;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public List<DriversBean> getDrivers() {
        return drivers;
    }

    public void setDrivers(List<DriversBean> drivers) {
        this.drivers = drivers;
    }

    /**
     * One driver entry. carId appears here, at the record level and in each box, and worderId
     * appears here and in each box; nothing keeps those copies equal, so code that edits one must
     * update the others itself.
     */
    public static class DriversBean {

        private String id;
        private String category;
        private String driverplateno;
        private String drivername;
        private String carId;
        private String cartype;
        private String driverphone;
        private String transNo;
        private String confirmTime;
        private String worderId;
        /**
         * sort and transNum default to 0 when not set, so two unset drivers share sort 0 and any
         * ordering by sort cannot tell them apart.
         */
        private int sort;
        private int transNum;
        /**
         * Boxes for this driver only; like drivers, this list is handed out by reference and may
         * be null.
         */
        private List<CarboxBean> carbox;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getDriverplateno() {
            return driverplateno;
        }

        public void setDriverplateno(String driverplateno) {
            this.driverplateno = driverplateno;
        }

        public String getDrivername() {
            return drivername;
        }

        public void setDrivername(String drivername) {
            this.drivername = drivername;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getCartype() {
            return cartype;
        }

        public void setCartype(String cartype) {
            this.cartype = cartype;
        }

        public String getDriverphone() {
            return driverphone;
        }

        public void setDriverphone(String driverphone) {
            this.driverphone = driverphone;
        }

        public String getTransNo() {
            return transNo;
        }

        public void setTransNo(String transNo) {
            this.transNo = transNo;
        }

        public String getConfirmTime() {
            return confirmTime;
        }

        public void setConfirmTime(String confirmTime) {
            this.confirmTime = confirmTime;
        }

        public String getWorderId() {
            return worderId;
        }

        public void setWorderId(String worderId) {
            this.worderId = worderId;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getTransNum() {
            return transNum;
        }

        public void setTransNum(int transNum) {
            this.transNum = transNum;
        }

        public List<CarboxBean> getCarbox() {
            return carbox;
        }

        public void setCarbox(List<CarboxBean> carbox) {
            this.carbox = carbox;
        }

        /**
         * One box. Its driverId string and its place in some driver's carbox list are independent,
         * so moving a box between drivers means changing both the list membership and this field.
         */
        public static class CarboxBean {
            private String boxId;
            private String boxNo;
            /**
             * boxNum is a String while the driver-level transNum is an int, so any arithmetic on
             * box counts needs parsing first.
             */
            private String boxNum;
            private String driverId;
            private String carId;
            private String id;
            private String worderId;
            private String boxName;
            /**
             * Defaults to 0, like the driver-level sort.
             */
            private int sort;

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

            public String getDriverId() {
                return driverId;
            }

            public void setDriverId(String driverId) {
                this.driverId = driverId;
            }

            public String getCarId() {
                return carId;
            }

            public void setCarId(String carId) {
                this.carId = carId;
            }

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

            public String getBoxName() {
                return boxName;
            }

            public void setBoxName(String boxName) {
                this.boxName = boxName;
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
