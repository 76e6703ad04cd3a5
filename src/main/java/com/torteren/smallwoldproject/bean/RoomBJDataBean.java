/*
 * Holds a code, a message and a list of DataBean rows with id, url and leixing. The same three
 * fields appear in RoomBJUpLoadBean.DataBean, but the classes are distinct, so adding an uploaded
 * entry to this list means building a new RoomBJDataBean.DataBean and copying the values.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * Room background pictures.
 */
public class RoomBJDataBean {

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
         * "add" marks the local add-picture cell.
         */
        private String url;
        /**
         * leixing is an int with no range check and reads 0 when unset.
         */
        private int leixing;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getLeixing() {
            return leixing;
        }

        public void setLeixing(int leixing) {
            this.leixing = leixing;
        }
    }
}
