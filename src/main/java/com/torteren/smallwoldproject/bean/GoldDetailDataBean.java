/*
 * Holds one reply of code, msg and a list of DataBean records with neirong, time, leixing and
 * qianshu, the same shape as the free-time records. No field marks whether a record is gold or
 * charm, so that comes from which reply was read, not from the record.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * Gold or charm records.
 */
public class GoldDetailDataBean {

    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String neirong;
        private String time;
        /**
         * 1 = income (shown with +), 2 = expense (shown with -).
         */
        private int leixing;
        /**
         * A record never filled has leixing 0 and qianshu 0, and leixing 0 is neither of the two
         * values listed above.
         */
        private int qianshu;

        public String getNeirong() {
            return neirong;
        }

        public void setNeirong(String neirong) {
            this.neirong = neirong;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getLeixing() {
            return leixing;
        }

        public void setLeixing(int leixing) {
            this.leixing = leixing;
        }

        public int getQianshu() {
            return qianshu;
        }

        public void setQianshu(int qianshu) {
            this.qianshu = qianshu;
        }
    }
}
