/*
 * Plain data holder for a response with integer code, count and error and one nested DataEntity
 * record. Unlike the list beans, it has no msg field and data is a single object, not a list. The
 * nested record holds many user-related fields, mostly ints with some Strings, each reached
 * through its own getter and setter with no validation. Unset ints read as 0, and unset Strings
 * and the data object read as null.
 */
package com.torteren.smallwoldproject.bean;

public class DesignatedUserBean {

    /**
     * code is a primitive int, so an absent code reads as 0, the same as an explicit 0.
     */
    private int code;
    /**
     * A single record; null until setData is called, so check it before reading nested fields.
     */
    private DataEntity data;
    private int count;
    private int error;

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setError(int error) {
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public int getCount() {
        return count;
    }

    public int getError() {
        return error;
    }

    /**
     * Non-static inner class: every instance carries a reference to an enclosing
     * DesignatedUserBean, so creating one directly needs outer.new DataEntity().
     */
    public class DataEntity {

        /**
         * birthday is kept as text; nothing here parses it or checks its format.
         */
        private String birthday;
        private int jinengnum;
        private int fansnum;
        private int shipinstate;
        private int islahei;
        /**
         * Stored as an int, so the setter accepts whole numbers only; any fractional value must be
         * converted before it arrives here.
         */
        private int chongzhimoney;
        private int isgfpeiwan;
        private int isguanfang;
        /**
         * lon, and lat further down, are Strings: parse them before numeric use. They are separate
         * fields, so one can be set without the other.
         */
        private String lon;
        private String pic;
        private int jiesuostate;
        private int isvip;
        private int dongtai;
        /**
         * states and status near the end are two independent fields; the class does not link them.
         */
        private int states;
        private String nick;
        /**
         * String field; reads as null when unset.
         */
        private String wxhao;
        /**
         * Another whole-number amount held as an int, defaulting to 0.
         */
        private int jiesuomoney;
        /**
         * medal is plain text, with no structure imposed here.
         */
        private String medal;
        private int gonghuiid;
        /**
         * id and usercode are both ints and both default to 0, so an unset id looks like id 0.
         */
        private int id;
        private int usercode;
        private String lat;
        /**
         * guanzhu and guanzhuState are separate fields set independently, and nothing keeps them
         * consistent with each other.
         */
        private int guanzhu;
        private String toushi;
        private String createtime;
        private int freetime;
        private int guanzhuState;
        private int sex;
        private int weiduzannum;
        /**
         * fansnumall sits apart from fansnum, and dongtaiall apart from dongtai; each pair is
         * stored independently, with no relation enforced.
         */
        private int fansnumall;
        private int weiduplnum;
        private int dongtaiall;
        private int yinpinzb;
        private int iswanshan;
        private String shi;
        private int notDongtaiState;
        /**
         * Int state field with no allowed range checked here; any int is accepted.
         */
        private int onlinestatus;
        private int weidunum;
        private int shipinzb;
        /**
         * tengxuncode is an int here; DyNamicListDataBean also has an int field named tengxuncode.
         */
        private int tengxuncode;
        private int status;

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setJinengnum(int jinengnum) {
            this.jinengnum = jinengnum;
        }

        public void setFansnum(int fansnum) {
            this.fansnum = fansnum;
        }

        public void setShipinstate(int shipinstate) {
            this.shipinstate = shipinstate;
        }

        public void setIslahei(int islahei) {
            this.islahei = islahei;
        }

        public void setChongzhimoney(int chongzhimoney) {
            this.chongzhimoney = chongzhimoney;
        }

        public void setIsgfpeiwan(int isgfpeiwan) {
            this.isgfpeiwan = isgfpeiwan;
        }

        public void setIsguanfang(int isguanfang) {
            this.isguanfang = isguanfang;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setJiesuostate(int jiesuostate) {
            this.jiesuostate = jiesuostate;
        }

        public void setIsvip(int isvip) {
            this.isvip = isvip;
        }

        public void setDongtai(int dongtai) {
            this.dongtai = dongtai;
        }

        public void setStates(int states) {
            this.states = states;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setWxhao(String wxhao) {
            this.wxhao = wxhao;
        }

        public void setJiesuomoney(int jiesuomoney) {
            this.jiesuomoney = jiesuomoney;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

        public void setGonghuiid(int gonghuiid) {
            this.gonghuiid = gonghuiid;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUsercode(int usercode) {
            this.usercode = usercode;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setGuanzhu(int guanzhu) {
            this.guanzhu = guanzhu;
        }

        public void setToushi(String toushi) {
            this.toushi = toushi;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setFreetime(int freetime) {
            this.freetime = freetime;
        }

        public void setGuanzhuState(int guanzhuState) {
            this.guanzhuState = guanzhuState;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setWeiduzannum(int weiduzannum) {
            this.weiduzannum = weiduzannum;
        }

        public void setFansnumall(int fansnumall) {
            this.fansnumall = fansnumall;
        }

        public void setWeiduplnum(int weiduplnum) {
            this.weiduplnum = weiduplnum;
        }

        public void setDongtaiall(int dongtaiall) {
            this.dongtaiall = dongtaiall;
        }

        public void setYinpinzb(int yinpinzb) {
            this.yinpinzb = yinpinzb;
        }

        public void setIswanshan(int iswanshan) {
            this.iswanshan = iswanshan;
        }

        public void setShi(String shi) {
            this.shi = shi;
        }

        public void setNotDongtaiState(int notDongtaiState) {
            this.notDongtaiState = notDongtaiState;
        }

        public void setOnlinestatus(int onlinestatus) {
            this.onlinestatus = onlinestatus;
        }

        public void setWeidunum(int weidunum) {
            this.weidunum = weidunum;
        }

        public void setShipinzb(int shipinzb) {
            this.shipinzb = shipinzb;
        }

        public void setTengxuncode(int tengxuncode) {
            this.tengxuncode = tengxuncode;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns the stored String, or null when setBirthday was never called.
         */
        public String getBirthday() {
            return birthday;
        }

        /**
         * Int getters return 0 for any field that was never set.
         */
        public int getJinengnum() {
            return jinengnum;
        }

        public int getFansnum() {
            return fansnum;
        }

        public int getShipinstate() {
            return shipinstate;
        }

        public int getIslahei() {
            return islahei;
        }

        public int getChongzhimoney() {
            return chongzhimoney;
        }

        public int getIsgfpeiwan() {
            return isgfpeiwan;
        }

        public int getIsguanfang() {
            return isguanfang;
        }

        public String getLon() {
            return lon;
        }

        public String getPic() {
            return pic;
        }

        public int getJiesuostate() {
            return jiesuostate;
        }

        public int getIsvip() {
            return isvip;
        }

        public int getDongtai() {
            return dongtai;
        }

        public int getStates() {
            return states;
        }

        public String getNick() {
            return nick;
        }

        /**
         * Returns the stored text as given, or null.
         */
        public String getWxhao() {
            return wxhao;
        }

        public int getJiesuomoney() {
            return jiesuomoney;
        }

        public String getMedal() {
            return medal;
        }

        public int getGonghuiid() {
            return gonghuiid;
        }

        /**
         * 0 here can mean either an explicit id of 0 or no id set at all.
         */
        public int getId() {
            return id;
        }

        public int getUsercode() {
            return usercode;
        }

        public String getLat() {
            return lat;
        }

        public int getGuanzhu() {
            return guanzhu;
        }

        public String getToushi() {
            return toushi;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getFreetime() {
            return freetime;
        }

        public int getGuanzhuState() {
            return guanzhuState;
        }

        public int getSex() {
            return sex;
        }

        public int getWeiduzannum() {
            return weiduzannum;
        }

        public int getFansnumall() {
            return fansnumall;
        }

        public int getWeiduplnum() {
            return weiduplnum;
        }

        public int getDongtaiall() {
            return dongtaiall;
        }

        public int getYinpinzb() {
            return yinpinzb;
        }

        public int getIswanshan() {
            return iswanshan;
        }

        public String getShi() {
            return shi;
        }

        public int getNotDongtaiState() {
            return notDongtaiState;
        }

        public int getOnlinestatus() {
            return onlinestatus;
        }

        public int getWeidunum() {
            return weidunum;
        }

        /**
         * Same default rule: 0 when unset.
         */
        public int getShipinzb() {
            return shipinzb;
        }

        public int getTengxuncode() {
            return tengxuncode;
        }

        /**
         * Reads status, not states; the two getters return different fields.
         */
        public int getStatus() {
            return status;
        }
    }
}
