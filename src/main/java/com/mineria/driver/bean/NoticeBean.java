/*
 * Nests the page two levels deep: data holds records, and each record carries one notice with its
 * text, creation time, sort, jsonStr, read flag and type. Either data or records can be null when
 * the reply leaves them out, so both need a check before use.
 */
package com.mineria.driver.bean;

import java.util.List;

/**
 * One page of notices.
 */
public class NoticeBean {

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
            private String title;
            private String content;
            private String createTime;
            /**
             * sort arrives as a String, so ordering by it is textual unless the reader parses it.
             */
            private String sort;
            private String jsonStr;
            /**
             * isRead and type are ints, and a missing key reads 0.
             */
            private int isRead;
            private int type;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getSort() {
                return sort;
            }

            public String getJsonStr() {
                return jsonStr;
            }

            public int getIsRead() {
                return isRead;
            }

            public int getType() {
                return type;
            }
        }
    }
}
