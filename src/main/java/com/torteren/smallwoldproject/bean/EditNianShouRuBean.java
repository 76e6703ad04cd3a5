/*
 * Holds one reply of code, msg and a flat list of DataBean options, each an int id with a value
 * text. Nothing is checked or converted, and the list reference is handed out as stored.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * Annual income options.
 */
public class EditNianShouRuBean {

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

        private int id;
        /**
         * value is kept as a String, so any numeric use of it needs parsing by the caller.
         */
        private String value;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
