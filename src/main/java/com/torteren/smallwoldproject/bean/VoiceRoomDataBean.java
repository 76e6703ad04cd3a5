/*
 * Holds a single room record rather than a list: top-level code, count and error values plus one
 * DataBean carrying room settings, owner details and several int and String markers. Unlike the
 * other list-style holders here, it has no msg or page field. Every member is a plain getter and
 * setter pair that stores and returns values unchanged, with no validation, so unset ints read 0
 * and unset strings and data read null. Some DataBean fields are declared between or after their
 * accessors, which changes nothing about behaviour.
 */
package com.torteren.smallwoldproject.bean;

public class VoiceRoomDataBean {
    private int code;
    /**
     * A single object, not a list, and null until setData runs, so callers must check it before
     * reading room fields.
     */
    private DataBean data;
    /**
     * count sits beside a single data object and nothing links the two, so count holds only
     * whatever its setter received.
     */
    private int count;
    private int error;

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
     * Static nested, so it can be built without an outer VoiceRoomDataBean and holds no reference
     * to one.
     */
    public static class DataBean {

        /**
         * Held as a String, so numeric use needs parsing first; null until set.
         */
        private String roommeili;
        private String chamopen;
        /**
         * Raw text, not a parsed date, so time comparisons need parsing first.
         */
        private String createtime;
        /**
         * An int with no range check; any value set is returned unchanged.
         */
        private int roomrole;
        private int gifteffects;
        /**
         * 0 is both the default and a legal value, so an unset id cannot be told apart from one
         * set to 0.
         */
        private int id;
        /**
         * Like isfensi, isjinyan and islahei, this is an int rather than a boolean, so any int is
         * stored and readers should not assume only 0 and 1.
         */
        private int iscollect;
        private int intoroomstate;
        private int kbzhuangtai;
        /**
         * Kept apart from tengxuncode, so setting one never changes the other.
         */
        private int lastroomtxcode;
        private String nick;
        /**
         * Stored as given with no bounds and no later updates, so a negative or outdated value
         * passes through.
         */
        private int onlinenum;
        private int isfensi;

        public int getIsfensi() {
            return isfensi;
        }

        public void setIsfensi(int isfensi) {
            this.isfensi = isfensi;
        }

        private int passstate;
        /**
         * Text rather than a number, so leading zeros and separators survive.
         */
        private String phone;
        private String pic;
        private String roombeiimg;
        /**
         * roombeiimgid and roombeiimg are set independently, and nothing keeps the id and the
         * image text in step.
         */
        private int roombeiimgid;
        private int roomboos;
        private int roomcode;
        /**
         * Image fields here are plain text, and nothing checks that they are valid paths or
         * addresses.
         */
        private String roomimg;
        private int roommood;
        private String roomname;
        private String roomnotice;
        private int roompaimai;
        /**
         * Plain text separate from the int passstate; no code keeps the two consistent, so setting
         * one leaves the other unchanged.
         */
        private String roompass;
        private int roomstatus;
        /**
         * roomtypeid and roomtypename are likewise independent, so changing one leaves the other
         * as it was.
         */
        private int roomtypeid;
        private String roomtypename;
        private int status;
        private int tengxuncode;
        private int userid;
        private int xingzhi;

        public String getRoommeili() {
            return roommeili;
        }

        public void setRoommeili(String roommeili) {
            this.roommeili = roommeili;
        }

        public String getChamopen() {
            return chamopen;
        }

        public void setChamopen(String chamopen) {
            this.chamopen = chamopen;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getRoomrole() {
            return roomrole;
        }

        public void setRoomrole(int roomrole) {
            this.roomrole = roomrole;
        }

        public int getGifteffects() {
            return gifteffects;
        }

        public void setGifteffects(int gifteffects) {
            this.gifteffects = gifteffects;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIscollect() {
            return iscollect;
        }

        public void setIscollect(int iscollect) {
            this.iscollect = iscollect;
        }

        public int getIntoroomstate() {
            return intoroomstate;
        }

        public void setIntoroomstate(int intoroomstate) {
            this.intoroomstate = intoroomstate;
        }

        public int getKbzhuangtai() {
            return kbzhuangtai;
        }

        public void setKbzhuangtai(int kbzhuangtai) {
            this.kbzhuangtai = kbzhuangtai;
        }

        public int getLastroomtxcode() {
            return lastroomtxcode;
        }

        public void setLastroomtxcode(int lastroomtxcode) {
            this.lastroomtxcode = lastroomtxcode;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public int getOnlinenum() {
            return onlinenum;
        }

        public void setOnlinenum(int onlinenum) {
            this.onlinenum = onlinenum;
        }

        public int getPassstate() {
            return passstate;
        }

        public void setPassstate(int passstate) {
            this.passstate = passstate;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getRoombeiimg() {
            return roombeiimg;
        }

        public void setRoombeiimg(String roombeiimg) {
            this.roombeiimg = roombeiimg;
        }

        public int getRoombeiimgid() {
            return roombeiimgid;
        }

        public void setRoombeiimgid(int roombeiimgid) {
            this.roombeiimgid = roombeiimgid;
        }

        public int getRoomboos() {
            return roomboos;
        }

        public void setRoomboos(int roomboos) {
            this.roomboos = roomboos;
        }

        public int getRoomcode() {
            return roomcode;
        }

        public void setRoomcode(int roomcode) {
            this.roomcode = roomcode;
        }

        public String getRoomimg() {
            return roomimg;
        }

        public void setRoomimg(String roomimg) {
            this.roomimg = roomimg;
        }

        public int getRoommood() {
            return roommood;
        }

        public void setRoommood(int roommood) {
            this.roommood = roommood;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public String getRoomnotice() {
            return roomnotice;
        }

        public void setRoomnotice(String roomnotice) {
            this.roomnotice = roomnotice;
        }

        public int getRoompaimai() {
            return roompaimai;
        }

        public void setRoompaimai(int roompaimai) {
            this.roompaimai = roompaimai;
        }

        public String getRoompass() {
            return roompass;
        }

        public void setRoompass(String roompass) {
            this.roompass = roompass;
        }

        public int getRoomstatus() {
            return roomstatus;
        }

        public void setRoomstatus(int roomstatus) {
            this.roomstatus = roomstatus;
        }

        public int getRoomtypeid() {
            return roomtypeid;
        }

        public void setRoomtypeid(int roomtypeid) {
            this.roomtypeid = roomtypeid;
        }

        public String getRoomtypename() {
            return roomtypename;
        }

        public void setRoomtypename(String roomtypename) {
            this.roomtypename = roomtypename;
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

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public int getXingzhi() {
            return xingzhi;
        }

        public void setXingzhi(int xingzhi) {
            this.xingzhi = xingzhi;
        }

        /**
         * Both values are Strings, not numbers, so arithmetic or ordering on them needs parsing
         * first, and null means never set.
         */
        private String fensiCount ;
        private String fensituanmoney ;
        public String getFensiCount() {
            return fensiCount;
        }

        public void setFensiCount(String fensiCount) {
            this.fensiCount = fensiCount;
        }

        public String getFensituanmoney() {
            return fensituanmoney;
        }

        public void setFensituanmoney(String fensituanmoney) {
            this.fensituanmoney = fensituanmoney;
        }

        public int getIsjinyan() {
            return isjinyan;
        }

        public void setIsjinyan(int isjinyan) {
            this.isjinyan = isjinyan;
        }

        /**
         * Declared after its accessors; field order in Java does not affect them, and the value
         * stays 0 until set.
         */
        private int isjinyan;

        public String getDefaultzuoqi() {
            return defaultzuoqi;
        }

        public void setDefaultzuoqi(String defaultzuoqi) {
            this.defaultzuoqi = defaultzuoqi;
        }

        /**
         * Stored as text exactly as set, and null until setDefaultzuoqi runs.
         */
        private String defaultzuoqi ;//房间坐骑

        public int getIslahei() {
            return islahei;
        }

        public void setIslahei(int islahei) {
            this.islahei = islahei;
        }

        /**
         * Declared after its accessors like isjinyan, and 0 until setIslahei runs.
         */
        private int islahei;

    }
}
