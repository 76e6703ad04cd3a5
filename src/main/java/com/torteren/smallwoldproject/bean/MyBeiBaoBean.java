/*
 * Holds a reply made of an int code, a message string and a list of DataBean entries, each
 * describing one item by id, names, pictures, counts, flags and a version. No method here computes
 * anything: every getter returns the field as last set and every setter overwrites it without any
 * check. Until a setter runs, int fields read 0 and String or List fields read null, so callers
 * must handle a null data list as well as an empty one.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * Gifts in the user's backpack.
 */
public class MyBeiBaoBean {

    private int code;
    private String msg;
    /**
     * Stored by reference: setData keeps the caller's list and getData hands the same list back,
     * so changes made through either side show up in both.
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
     * Static nested class, so it can be created on its own without an outer MyBeiBaoBean instance.
     */
    public static class DataBean {

        private int id;
        private String createtime;
        private String gifteffects;
        private String giftname;
        private String picture;
        /**
         * goldmoney, liwushuliang, shifouquanfu, status and version are plain ints with no range
         * check, so 0 can mean either an unset field or a real zero value.
         */
        private int goldmoney;
        private int liwushuliang;
        private int shifouquanfu;
        private int status;
        private String svgaaddress;
        private int version;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getGifteffects() {
            return gifteffects;
        }

        public void setGifteffects(String gifteffects) {
            this.gifteffects = gifteffects;
        }

        public String getGiftname() {
            return giftname;
        }

        public void setGiftname(String giftname) {
            this.giftname = giftname;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public int getGoldmoney() {
            return goldmoney;
        }

        public void setGoldmoney(int goldmoney) {
            this.goldmoney = goldmoney;
        }

        public int getLiwushuliang() {
            return liwushuliang;
        }

        public void setLiwushuliang(int liwushuliang) {
            this.liwushuliang = liwushuliang;
        }

        public int getShifouquanfu() {
            return shifouquanfu;
        }

        public void setShifouquanfu(int shifouquanfu) {
            this.shifouquanfu = shifouquanfu;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSvgaaddress() {
            return svgaaddress;
        }

        public void setSvgaaddress(String svgaaddress) {
            this.svgaaddress = svgaaddress;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
