/*
 * Holds a response-shaped record: a message string, the ints code, count, page and error, and a
 * list of DataEntity rows, each a flat set of int and String fields such as userid, nick, giftid
 * and giftname. Values go in through the setters and come back unchanged through the getters, with
 * no validation, conversion or cross-checking. Nothing ties count or page to the size of data, and
 * nothing caps the list at three entries or any other size. Until a setter runs, int fields read 0
 * and msg and data read null.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * @describe:用来获取前三的数据
 */
public class TopThreeBean {

    private String msg;
    private int code;
    private int count;
    private int page;
    private int error;
    /**
     * The list is stored and returned by reference, so changes a caller makes to the list from
     * getData show up in this bean. It stays null until setData is called, so callers must check
     * it before iterating.
     */
    private List<DataEntity> data;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Keeps the given reference as is, including null or an empty list, and makes no copy.
     */
    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public int getCount() {
        return count;
    }

    public int getPage() {
        return page;
    }

    public int getError() {
        return error;
    }

    /**
     * This is a non-static inner class, so each DataEntity holds an implicit reference to a
     * TopThreeBean. Outside code can only build one through an outer instance, as outer.new
     * DataEntity(), not with a plain constructor call.
     */
    public class DataEntity {

        private int leixing;
        /**
         * The is-prefixed fields, this one and isvip, are ints, not booleans, so any int is stored
         * as given; readers should not assume only 0 and 1.
         */
        private int isguizu;
        /**
         * Kept as text exactly as set, with no date parsing or format check, so ordering rows by
         * this value needs parsing first.
         */
        private String createtime;
        private int shipinstate;
        private int sex;
        private String pic;
        private int userid;
        private int isvip;
        private String giftname;
        private String nick;
        private int giftid;
        private int dfleixing;
        private String giftpic;
        private String medal;
        private int onlinestatus;
        private String beizhu;
        /**
         * Like zhi and the other int fields, this has no range check, so a zero or negative value
         * passes through unchanged.
         */
        private int liwunum;
        private int zhi;
        private int id;
        private int status;
        private String toushi;

        public void setLeixing(int leixing) {
            this.leixing = leixing;
        }

        public void setIsguizu(int isguizu) {
            this.isguizu = isguizu;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setShipinstate(int shipinstate) {
            this.shipinstate = shipinstate;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setIsvip(int isvip) {
            this.isvip = isvip;
        }

        public void setGiftname(String giftname) {
            this.giftname = giftname;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setGiftid(int giftid) {
            this.giftid = giftid;
        }

        public void setDfleixing(int dfleixing) {
            this.dfleixing = dfleixing;
        }

        public void setGiftpic(String giftpic) {
            this.giftpic = giftpic;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

        public void setOnlinestatus(int onlinestatus) {
            this.onlinestatus = onlinestatus;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public void setLiwunum(int liwunum) {
            this.liwunum = liwunum;
        }

        public void setZhi(int zhi) {
            this.zhi = zhi;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setToushi(String toushi) {
            this.toushi = toushi;
        }

        public int getLeixing() {
            return leixing;
        }

        public int getIsguizu() {
            return isguizu;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getShipinstate() {
            return shipinstate;
        }

        public int getSex() {
            return sex;
        }

        public String getPic() {
            return pic;
        }

        public int getUserid() {
            return userid;
        }

        public int getIsvip() {
            return isvip;
        }

        public String getGiftname() {
            return giftname;
        }

        public String getNick() {
            return nick;
        }

        public int getGiftid() {
            return giftid;
        }

        public int getDfleixing() {
            return dfleixing;
        }

        public String getGiftpic() {
            return giftpic;
        }

        public String getMedal() {
            return medal;
        }

        public int getOnlinestatus() {
            return onlinestatus;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public int getLiwunum() {
            return liwunum;
        }

        public int getZhi() {
            return zhi;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getToushi() {
            return toushi;
        }
    }
}
