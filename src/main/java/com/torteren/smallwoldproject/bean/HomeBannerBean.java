/*
 * Holds one reply of code, msg and a list of DataBean banners, each with id, image, title, leixing
 * and urladdress. urladdress only makes sense together with leixing, so any code acting on a
 * banner must read both.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * Home banners.
 */
public class HomeBannerBean {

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
        private String image;
        private String title;
        /**
         * 1 room, 2 web page, 3 user page, 4 event.
         */
        private int leixing;
        /**
         * Room id, URL or event id, depending on leixing.
         */
        private String urladdress;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * An unset leixing reads as 0, which is none of the four values listed for it.
         */
        public int getLeixing() {
            return leixing;
        }

        public void setLeixing(int leixing) {
            this.leixing = leixing;
        }

        /**
         * urladdress is always a String, even when leixing names a room or event id, so a numeric
         * id has to be parsed from it.
         */
        public String getUrladdress() {
            return urladdress;
        }

        public void setUrladdress(String urladdress) {
            this.urladdress = urladdress;
        }
    }
}
