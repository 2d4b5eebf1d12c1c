/*
 * Nests the page as data and then records. Each record is one waybill with its ids, the driver and
 * plate, the start and end addresses, the send time, the receiving customer and an int driver
 * state. data and records read null when the reply leaves them out.
 */
package com.mineria.driver.bean;

import java.util.List;

/**
 * One page of driver waybills.
 */
public class OrderBean {

    private int code;
    private String msg;
    private boolean success;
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

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String id;
            /**
             * printorderid is a field of its own next to id, and both are Strings.
             */
            private String printorderid;
            private String driverNo;
            private String driverplateno;
            private String startaddress;
            private String endaddress;
            /**
             * orderSendTime is kept as the text the server sent, and nothing here parses it.
             */
            private String orderSendTime;
            private String toCustomername;
            /**
             * driverNoState is the only int in a record, so when it is missing it reads 0, not
             * null.
             */
            private int driverNoState;

            public String getId() {
                return id;
            }

            public String getPrintorderid() {
                return printorderid;
            }

            public String getDriverNo() {
                return driverNo;
            }

            public String getDriverplateno() {
                return driverplateno;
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

            public String getToCustomername() {
                return toCustomername;
            }

            public int getDriverNoState() {
                return driverNoState;
            }
        }
    }
}
