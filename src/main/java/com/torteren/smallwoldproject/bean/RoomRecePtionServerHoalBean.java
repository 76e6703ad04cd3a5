/*
 * Wraps a code, a message and one DataBean holding two ints, shouliUser and headHalo. The outer
 * code is stored as given; nothing here checks that it matches the value the class note names.
 */
package com.torteren.smallwoldproject.bean;

/**
 * Room message (code 21): the head halo a gift receiver now wears. Posted on EventBus to the
 * voice-room screens.
 */
public class RoomRecePtionServerHoalBean {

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
         * User id of the receiver.
         */
        private int shouliUser;
        /**
         * headHalo is a plain int with no range check and reads 0 when unset, so 0 may mean either
         * no value or a real 0.
         */
        private int headHalo;

        public int getShouliUser() {
            return shouliUser;
        }

        public void setShouliUser(int shouliUser) {
            this.shouliUser = shouliUser;
        }

        public int getHeadHalo() {
            return headHalo;
        }

        public void setHeadHalo(int headHalo) {
            this.headHalo = headHalo;
        }
    }
}
