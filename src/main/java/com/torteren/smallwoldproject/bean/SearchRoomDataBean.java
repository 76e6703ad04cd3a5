/*
 * Bundles code, msg, count, page and error with a list of nested DataBean records, each a flat set
 * of int and String fields. Every field has a getter and a setter that store and return it
 * unchanged. No value is validated, derived or copied, so the class adds no behavior beyond
 * holding data. Any call order works; ints start at 0, and msg, data and the String fields start
 * as null.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

public class SearchRoomDataBean {

    private int code;
    private String msg;
    private int count;
    private int page;
    private int error;
    /**
     * Kept by reference: setData stores the caller's list and getData returns that same object, so
     * edits made through either are shared. It is null until set, and empty lists or duplicate
     * entries pass through as given.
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be constructed without an outer SearchRoomDataBean. It has no
     * equals or hashCode override, so list lookups such as contains match only the same instance.
     */
    public static class DataBean {

        private int id;
        /**
         * id, roomcode and tengxuncode are three separate ints. None is derived from another, and
         * each reads 0 until set.
         */
        private int roomcode;
        private int tengxuncode;
        private String roomname;
        private int roomboos;
        private String roomnotice;
        /**
         * roompass and passstate are independent fields. Nothing here checks one against the
         * other, so reading one says nothing about whether the other was set.
         */
        private String roompass;
        private String roomimg;
        private int intoroomstate;
        private int passstate;
        private int xingzhi;
        private int roomstatus;
        /**
         * gifteffects is an int here and chamopen is a String. Both are passed through as stored
         * with no parsing, so a caller needing a number from chamopen must convert it itself.
         */
        private int gifteffects;
        private String chamopen;
        private int roommood;
        /**
         * createtime is raw text with no date parsing and is returned exactly as set.
         */
        private String createtime;
        private String phone;
        private int status;
        /**
         * onlinenum is a plain int. Nothing updates it after setOnlinenum, and an unset value
         * reads 0.
         */
        private int onlinenum;
        private int roompaimai;
        private int kbzhuangtai;
        /**
         * userid, nick and pic sit alongside roomboos with no code linking them, so each is set
         * and read on its own.
         */
        private int userid;
        private String nick;
        private String pic;
        /**
         * roomtypeid and roomtypename are set separately, and nothing keeps the name in step with
         * the id.
         */
        private int roomtypeid;//房间类型id
        private String roomtypename;//房间类型名字
        private String shi;
        /**
         * roombeiimg and roombeiimgid are likewise independent. An unset roombeiimgid reads 0, and
         * an unset roombeiimg reads null.
         */
        private String roombeiimg;
        private int roombeiimgid;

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

        public String getShi() {
            return shi;
        }

        public void setShi(String shi) {
            this.shi = shi;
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
         * roompaimai is declared among the middle fields but its accessors come last; accessor
         * order has no effect on behavior.
         */
        public int getRoompaimai() {
            return roompaimai;
        }

        public void setRoompaimai(int roompaimai) {
            this.roompaimai = roompaimai;
        }
    }
}
