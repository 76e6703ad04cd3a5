/*
 * Holds a paged list of room records: top-level code, count, error, msg and page values, plus a
 * list of DataBean entries, each with room, owner and status fields. Every member is a plain
 * accessor pair that stores and returns values unchanged, with no validation or conversion. The
 * top-level fields and the list are independent: nothing keeps count equal to the list size or
 * page within any range. Unset ints read 0, and unset strings and the list read null.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

public class VideoLiveRoomDataBean {
    private int code;
    private int count;
    private int error;
    private String msg;
    private int page;
    /**
     * Stored and returned by reference and null until setData runs; an empty list is kept as empty
     * rather than replaced.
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
     * Static nested, unlike TopThreeBean's inner row class, so entries can be created with new
     * VideoLiveRoomDataBean.DataBean() without an outer instance and hold no reference to one.
     */
    public static class DataBean {

        /**
         * Stored as a String, so any check against it must compare text; null means it was never
         * set.
         */
        private String chamopen;
        /**
         * Raw text with no date parsing, so sorting rooms by this value needs parsing first.
         */
        private String createtime;
        private int gifteffects;
        /**
         * Here and in roomcode and userid, 0 is both the default and a legal value, so an unset
         * field cannot be told apart from one set to 0.
         */
        private int id;
        private int intoroomstate;
        private int kbzhuangtai;
        private String nick;
        /**
         * An int stored without bounds, so a negative or outdated value passes through as given;
         * nothing updates it after it is set.
         */
        private int onlinenum;
        private int passstate;
        /**
         * Kept as text rather than a number, so leading zeros and separators survive.
         */
        private String phone;
        /**
         * This and the other image fields are plain text, and nothing here checks that they are
         * valid paths or addresses.
         */
        private String pic;
        private String roombeiimg;
        private int roomboos;
        private int roomcode;
        private String roomimg;
        private int roommood;
        private String roomname;
        /**
         * Free text kept unchanged, including null or empty.
         */
        private String roomnotice;
        private int roomstatus;
        /**
         * roomtypeid and roomtypename are set separately, and no code keeps the name in step with
         * the id, so changing one leaves the other as it was.
         */
        private int roomtypeid;
        private String roomtypename;
        private String shi;
        private int status;
        private int tengxuncode;
        private int userid;
        private int xingzhi;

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
    }
}
