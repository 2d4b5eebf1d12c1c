/*
 * Models the reply for one driver waybill: a code, msg and success envelope around a DataBean,
 * whose transportDynamicList holds the transport dynamics. Every class here has getters only, so
 * callers just read what was set. DataBean and TransportDynamicListBean are Serializable so a
 * whole waybill, dynamics included, can be written into a screen extra; the outer envelope is not.
 */
package com.mineria.driver.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one driver waybill with its transport dynamics (newest first).
 */
public class OrderDetailBean {

    /**
     * An int, so it holds 0 until set.
     */
    private int code;
    private String msg;
    /**
     * Read through isSuccess(); a primitive, so an unset value is false and looks the same as an
     * explicit failure.
     */
    private boolean success;
    /**
     * Null until set, so check it before reading any field.
     */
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

    /**
     * Passed between screens as an extra.
     */
    public static class DataBean implements Serializable {

        /**
         * Neither Serializable class declares a serialVersionUID, so Java computes one from the
         * class shape; adding or changing fields changes it, and bytes written with the old shape
         * no longer deserialize.
         */
        private String id;
        private String driverOrderId;
        private String carId;
        private String worderId;
        private String middleId;
        private String driverNo;
        /**
         * An int, so an unset value reads as 0 and cannot be told apart from a real 0.
         */
        private int driverNoState;
        private String driverplateno;
        private String drivername;
        private String driverphone;
        private String startaddress;
        private String endaddress;
        private String orderSendTime;
        private String loadTime;
        private String loadTimeFact;
        private String unloadTimeFact;
        private String loadUsername;
        private String loadUserPhone;
        private String unloadUsername;
        private String unloadUserPhone;
        private String toCustomername;
        private String boxNum;
        private String boxNo;
        private String attentionId;
        private String remark;
        /**
         * Java serialization writes this list together with the DataBean, so the list and every
         * element in it must be Serializable; this is why TransportDynamicListBean implements it.
         * The list is null until set.
         */
        private List<TransportDynamicListBean> transportDynamicList;

        public String getId() {
            return id;
        }

        public String getDriverOrderId() {
            return driverOrderId;
        }

        public String getCarId() {
            return carId;
        }

        public String getWorderId() {
            return worderId;
        }

        public String getMiddleId() {
            return middleId;
        }

        public String getDriverNo() {
            return driverNo;
        }

        public int getDriverNoState() {
            return driverNoState;
        }

        public String getDriverplateno() {
            return driverplateno;
        }

        public String getDrivername() {
            return drivername;
        }

        public String getDriverphone() {
            return driverphone;
        }

        public String getStartaddress() {
            return startaddress;
        }

        public String getEndaddress() {
            return endaddress;
        }

        public String getOrderSendTime() {
            return orderSendTime;
        }

        public String getLoadTime() {
            return loadTime;
        }

        public String getLoadTimeFact() {
            return loadTimeFact;
        }

        public String getUnloadTimeFact() {
            return unloadTimeFact;
        }

        public String getLoadUsername() {
            return loadUsername;
        }

        public String getLoadUserPhone() {
            return loadUserPhone;
        }

        public String getUnloadUsername() {
            return unloadUsername;
        }

        public String getUnloadUserPhone() {
            return unloadUserPhone;
        }

        public String getToCustomername() {
            return toCustomername;
        }

        public String getBoxNum() {
            return boxNum;
        }

        public String getBoxNo() {
            return boxNo;
        }

        public String getAttentionId() {
            return attentionId;
        }

        public String getRemark() {
            return remark;
        }

        public List<TransportDynamicListBean> getTransportDynamicList() {
            return transportDynamicList;
        }

        /**
         * One transport dynamic; passed to the edit screen as an extra.
         */
        public static class TransportDynamicListBean implements Serializable {

            /**
             * The class is static and nested, so it serializes with no link to a DataBean and one
             * dynamic can be passed on its own.
             */
            private String id;
            private String titleId;
            private String statusname;
            private String businessStatusInfoId;
            private String transportTime;
            private String transportLocation;
            /**
             * Doubles, so an unset point reads as 0.0, 0.0 rather than null, and it cannot be told
             * apart from a real point at those coordinates.
             */
            private double latitude;
            private double longitude;
            /**
             * mileage, moneySteam and fuelNumber are Strings, not numbers, so any arithmetic needs
             * a parse, which can fail on null or empty text.
             */
            private String mileage;
            private String moneySteam;
            private String fuelNumber;
            private int status;
            private String content;
            /**
             * A single String, not a list.
             */
            private String medias;

            public String getId() {
                return id;
            }

            public String getTitleId() {
                return titleId;
            }

            public String getStatusname() {
                return statusname;
            }

            public String getBusinessStatusInfoId() {
                return businessStatusInfoId;
            }

            public String getTransportTime() {
                return transportTime;
            }

            public String getTransportLocation() {
                return transportLocation;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public String getMileage() {
                return mileage;
            }

            public String getMoneySteam() {
                return moneySteam;
            }

            public String getFuelNumber() {
                return fuelNumber;
            }

            public int getStatus() {
                return status;
            }

            public String getContent() {
                return content;
            }

            public String getMedias() {
                return medias;
            }
        }
    }
}
