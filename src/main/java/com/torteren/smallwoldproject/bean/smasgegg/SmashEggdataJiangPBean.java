/*
 * Holds the prize pool reply as a code, a msg and a flat list. Each prize has an image reference
 * and a name, both kept as text.
 */
package com.torteren.smallwoldproject.bean.smasgegg;

import java.util.List;

/**
 * Smash-egg prize pool.
 */
public class SmashEggdataJiangPBean {

    private int code;
    private String msg;
    /**
     * Null if the reply has no data key.
     */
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
     * One pool entry. Unlike the prizes in a win record, it carries no count or value.
     */
    public static class DataBean {

        private String jpimg;
        private String jpname;

        public String getJpimg() {
            return jpimg;
        }

        public void setJpimg(String jpimg) {
            this.jpimg = jpimg;
        }

        public String getJpname() {
            return jpname;
        }

        public void setJpname(String jpname) {
            this.jpname = jpname;
        }
    }
}
