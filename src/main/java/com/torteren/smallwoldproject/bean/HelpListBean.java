/*
 * Holds one reply of code, msg and a list of DataBean topics, each just a biaoti and an image
 * string.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * Help topics.
 */
public class HelpListBean {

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

    /**
     * Both fields are Strings, so an entry missing either one reads null for that field.
     */
    public static class DataBean {

        private String biaoti;
        private String image;

        public String getBiaoti() {
            return biaoti;
        }

        public void setBiaoti(String biaoti) {
            this.biaoti = biaoti;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
