/*
 * Wraps a single nested DataBean, not a list, under the code, error and count ints. The DataBean
 * gathers one record's int fields, String text fields and a List of String values in
 * xingxiangList. Each member is a plain field with one getter and one setter, which store and
 * return values untouched; there is no validation and no derived field. Setters may run in any
 * order. Until they do, ints read 0, while data, every String and xingxiangList read null.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

public class RoomUserDataBean {

    private int code;
    private int error;
    private int count;
    /**
     * data is one object here, not a list. It stays null until setData runs, so chaining a getter
     * onto getData() before that throws NullPointerException.
     */
    private DataBean data;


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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    /**
     * Static, so it can be instantiated without a RoomUserDataBean. It inherits Object's
     * identity-based equals, so two copies with the same field values are not equal.
     */
    public static class DataBean {

        private int id;
        private int usercode;
        private int sex;
        private String nick;
        private String pic;
        private String mysign;
        private int tengxuncode;
        private int onlinestatus;
        private String address;
        /**
         * birthday and createtime are kept as raw Strings with no date parsing or format check, so
         * whatever text was set is returned unchanged.
         */
        private String birthday;
        private String createtime;
        /**
         * dongtai and fansnum each pair by name with an ...all field. Nothing here computes or
         * checks one against the other, so both must be set separately.
         */
        private int dongtai;
        private int dongtaiall;
        private int fansnum;
        private int fansnumall;
        private int guanzhu;
        private int states;
        /**
         * guanzhu and guanzhuState are separate ints with no link in code, so setting one leaves
         * the other untouched.
         */
        private int guanzhuState;
        private int roomrole;
        private int shipinstate;
        private int shipinzb;
        private int yinpinzb;
        /**
         * status is independent of states above, and neither setter touches the other.
         */
        private int status;
        private String xingxiang;
        /**
         * Kept next to the xingxiang String, with no code deriving one from the other. The List is
         * stored by reference, so callers sharing it see each other's changes, and it is null
         * until set.
         */
        private List<String> xingxiangList;
        private int isjinyan;


        /**
         * isjinyan is an int like the rest, so an unset value reads as 0 and cannot be told apart
         * from an explicit 0.
         */
        public int getIsjinyan() {
            return isjinyan;
        }

        public void setIsjinyan(int isjinyan) {
            this.isjinyan = isjinyan;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getDongtai() {
            return dongtai;
        }

        public void setDongtai(int dongtai) {
            this.dongtai = dongtai;
        }

        public int getDongtaiall() {
            return dongtaiall;
        }

        public void setDongtaiall(int dongtaiall) {
            this.dongtaiall = dongtaiall;
        }

        public int getFansnum() {
            return fansnum;
        }

        public void setFansnum(int fansnum) {
            this.fansnum = fansnum;
        }

        public int getFansnumall() {
            return fansnumall;
        }

        public void setFansnumall(int fansnumall) {
            this.fansnumall = fansnumall;
        }

        public int getGuanzhu() {
            return guanzhu;
        }

        public void setGuanzhu(int guanzhu) {
            this.guanzhu = guanzhu;
        }

        public int getGuanzhuState() {
            return guanzhuState;
        }

        public void setGuanzhuState(int guanzhuState) {
            this.guanzhuState = guanzhuState;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getShipinzb() {
            return shipinzb;
        }

        public void setShipinzb(int shipinzb) {
            this.shipinzb = shipinzb;
        }

        public int getStates() {
            return states;
        }

        public void setStates(int states) {
            this.states = states;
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

        public String getXingxiang() {
            return xingxiang;
        }

        public void setXingxiang(String xingxiang) {
            this.xingxiang = xingxiang;
        }

        public int getYinpinzb() {
            return yinpinzb;
        }

        public void setYinpinzb(int yinpinzb) {
            this.yinpinzb = yinpinzb;
        }

        public List<String> getXingxiangList() {
            return xingxiangList;
        }

        public void setXingxiangList(List<String> xingxiangList) {
            this.xingxiangList = xingxiangList;
        }
    }
}
