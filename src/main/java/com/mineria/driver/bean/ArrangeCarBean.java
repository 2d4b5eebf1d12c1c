/*
 * Models a paged reply. An outer envelope with a numeric code, a message and a success flag wraps
 * a DataBean page, whose records list holds RecordsBean rows of box, address, customer and
 * print-order text. Nothing is computed here; every field is read and written as is, so page
 * numbers, counts and rows are only as consistent as whatever filled them.
 */
package com.mineria.driver.bean;

import java.util.List;

public class ArrangeCarBean {

    /**
     * code and success are separate fields with no link in this class, so a caller must decide
     * which one it checks; an unset code reads 0 and an unset success reads false.
     */
    private int code;
    /**
     * Null when no page was set, so callers should check it before reaching records.
     */
    private DataBean data;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    /**
     * One page of results. current, pages, size and total are plain ints copied as delivered;
     * nothing here checks them against each other or against how many entries records holds, so
     * code that pages through results cannot rely on this class to keep them consistent.
     */
    public static class DataBean {

        private int current;
        /**
         * These three flags are primitives and read false when absent.
         */
        private boolean hitCount;
        private boolean optimizeCountSql;
        private int pages;
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * The element type is unknown, so items come out as Object and need a cast or an
         * instanceof check before use.
         */
        private List<?> orders;
        /**
         * The rows of this page; null until set, and handed out by reference.
         */
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public boolean isHitCount() {
            return hitCount;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<?> getOrders() {
            return orders;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One row. Every field, including status and orderSendTime, is a String, so status tests
         * need equals rather than ==. Ordering by orderSendTime is text ordering, which matches
         * time order only when every value shares one fixed-width format.
         */
        public static class RecordsBean {

            private String boxNo;
            private String boxNum;
            private String createUserid;
            private String endaddress;
            private String fromCustomername;
            private String orderSendTime;
            private String printName;
            /**
             * AddDriverBean uses the same printorderid key name at its record level; the two beans
             * share no code, so a value moved between them must be copied by hand.
             */
            private String printorderid;
            private String startaddress;
            private String status;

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

            public String getCreateUserid() {
                return createUserid;
            }

            public void setCreateUserid(String createUserid) {
                this.createUserid = createUserid;
            }

            public String getEndaddress() {
                return endaddress;
            }

            public void setEndaddress(String endaddress) {
                this.endaddress = endaddress;
            }

            public String getFromCustomername() {
                return fromCustomername;
            }

            public void setFromCustomername(String fromCustomername) {
                this.fromCustomername = fromCustomername;
            }

            public String getOrderSendTime() {
                return orderSendTime;
            }

            public void setOrderSendTime(String orderSendTime) {
                this.orderSendTime = orderSendTime;
            }

            public String getPrintName() {
                return printName;
            }

            public void setPrintName(String printName) {
                this.printName = printName;
            }

            public String getPrintorderid() {
                return printorderid;
            }

            public void setPrintorderid(String printorderid) {
                this.printorderid = printorderid;
            }

            public String getStartaddress() {
                return startaddress;
            }

            public void setStartaddress(String startaddress) {
                this.startaddress = startaddress;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
