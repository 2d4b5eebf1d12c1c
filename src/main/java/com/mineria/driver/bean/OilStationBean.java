/*
 * Wraps a list of stations, each an oilwharfid paired with its oilstation, behind code, msg and
 * success.
 */
package com.mineria.driver.bean;

import java.util.List;

/**
 * Oil stations a ship can refuel at.
 */
public class OilStationBean {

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
         * Both values are Strings and read null when the reply leaves them out.
         */
        private String oilwharfid;
        private String oilstation;

        public String getOilwharfid() {
            return oilwharfid;
        }

        public String getOilstation() {
            return oilstation;
        }
    }
}
