/*
 * Holds the reply for an unlocked paid post: a code, a msg and a data object with an image list
 * and a video link.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * Content of a paid post after unlocking.
 */
public class UnlockingBean {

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
         * May be null or empty when the reply has no images, so code that shows them must check
         * before indexing.
         */
        private List<String> imglist;
        private String videourl;

        public List<String> getImglist() {
            return imglist;
        }

        public void setImglist(List<String> imglist) {
            this.imglist = imglist;
        }

        public String getVideourl() {
            return videourl;
        }

        public void setVideourl(String videourl) {
            this.videourl = videourl;
        }
    }
}
