/*
 * Holds one reply of code, msg and a single DataBean with count, jiangjin, yaoqingma and
 * huodongguize, all plain stored values.
 */
package com.torteren.smallwoldproject.bean;

/**
 * Invitation page data.
 */
public class InviteFriendDataBean {

    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * count is an int that reads 0 when unset, while jiangjin is kept as a String, so the two
         * are not combined here.
         */
        private int count;
        private String jiangjin;
        /**
         * yaoqingma is stored as the text given; nothing here trims or checks it.
         */
        private String yaoqingma;
        /**
         * HTML text.
         */
        private String huodongguize;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getJiangjin() {
            return jiangjin;
        }

        public void setJiangjin(String jiangjin) {
            this.jiangjin = jiangjin;
        }

        public String getYaoqingma() {
            return yaoqingma;
        }

        public void setYaoqingma(String yaoqingma) {
            this.yaoqingma = yaoqingma;
        }

        /**
         * The HTML is kept raw, so rendering or stripping its tags is left to the reader.
         */
        public String getHuodongguize() {
            return huodongguize;
        }

        public void setHuodongguize(String huodongguize) {
            this.huodongguize = huodongguize;
        }
    }
}
