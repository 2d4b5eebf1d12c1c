/*
 * Models the upload reply: a code, msg and success envelope around a list of DataBean entries,
 * each holding one uploaded file's path.
 */
package com.mineria.driver.bean;

import java.util.List;

/**
 * Paths of uploaded files, in upload order.
 */
public class UploadFileBean {

    private int code;
    private String msg;
    private boolean success;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null until set.
         */
        private String filePath;

        public String getFilePath() {
            return filePath;
        }
    }
}
