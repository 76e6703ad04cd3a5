/*
 * Holds a status block of four ints and one String, together with a list of nested DataBean
 * entries, each entry a flat record of int and String values. Every member is a plain field with a
 * matching getter and setter, and nothing validates, converts or derives a value, so a getter
 * returns exactly what its setter received. No call order is required. Until a setter runs, int
 * fields read as 0, while msg and data read as null.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

public class RoomPeopleListBean {

    private int code;
    private int count;
    private int error;
    private String msg;
    private int page;
    /**
     * Null until setData is called. The getter hands back the same list object that was set, so
     * adding or removing entries through either reference also changes this bean. Duplicate
     * entries are kept as given.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so an entry can be built without an enclosing RoomPeopleListBean instance. It
     * defines no equals or hashCode, so two entries with identical values still compare unequal.
     */
    public static class DataBean {

        /**
         * Each int field below starts at 0, so an entry whose value was never set cannot be told
         * apart from one set to 0. The String fields start as null instead.
         */
        private int id;
        private int usercode;
        private int tengxuncode;
        private int sex;
        private String nick;
        private String pic;
        private int status;
        private String mysign;
        private String loginname;
        private int lastroomtxcode;
        private int isfensi;
        private int roomrole;
        private int shipinstate;
        private int onlinestatus;


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsfensi() {
            return isfensi;
        }

        public void setIsfensi(int isfensi) {
            this.isfensi = isfensi;
        }

        public int getLastroomtxcode() {
            return lastroomtxcode;
        }

        public void setLastroomtxcode(int lastroomtxcode) {
            this.lastroomtxcode = lastroomtxcode;
        }

        public String getLoginname() {
            return loginname;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public String getMysign() {
            return mysign;
        }

        public void setMysign(String mysign) {
            this.mysign = mysign;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public int getOnlinestatus() {
            return onlinestatus;
        }

        public void setOnlinestatus(int onlinestatus) {
            this.onlinestatus = onlinestatus;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getRoomrole() {
            return roomrole;
        }

        public void setRoomrole(int roomrole) {
            this.roomrole = roomrole;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getShipinstate() {
            return shipinstate;
        }

        public void setShipinstate(int shipinstate) {
            this.shipinstate = shipinstate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTengxuncode() {
            return tengxuncode;
        }

        public void setTengxuncode(int tengxuncode) {
            this.tengxuncode = tengxuncode;
        }

        public int getUsercode() {
            return usercode;
        }

        public void setUsercode(int usercode) {
            this.usercode = usercode;
        }
    }
}
