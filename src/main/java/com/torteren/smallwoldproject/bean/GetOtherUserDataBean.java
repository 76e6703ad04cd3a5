/*
 * Holds int fields code, count and error plus one nested DataEntity, a large flat record of int,
 * String and list values read and written only through plain accessors. No method computes,
 * validates or links one field to another, so every value comes back exactly as last set, with
 * ints at 0 and objects at null before that. Several fields are declared after their accessors or
 * at the end of DataEntity; Java allows this, and they behave like any other field.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

public class GetOtherUserDataBean {

    private int code;
    /**
     * Null until setData runs, so check it before reading any DataEntity value.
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
     * Non-static inner class, so each instance carries a reference to an enclosing
     * GetOtherUserDataBean and is created as outer.new DataEntity(); code that builds one on its
     * own needs an outer object first.
     */
    public class DataEntity {

        private String address;
        private String birthday;
        /**
         * biaoqianid is a single String, while biaoqianList is a List and biaoqianname is another
         * String; the three are set separately and nothing keeps them in step.
         */
        private String biaoqianid;
        /**
         * chongzhimoney and jiesuomoney are plain ints with no range check, so negative values are
         * stored and returned as given.
         */
        private int chongzhimoney;
        private String createtime;
        private int dongtai;
        /**
         * dongtai and dongtaiall are distinct counters with their own setters, as are fansnum and
         * fansnumall, so updating one leaves its partner untouched.
         */
        private int dongtaiall;
        private int fansnum;
        private int fansnumall;
        private int freetime;
        private int gonghuiid;
        /**
         * guanzhu and guanzhuState are separate ints, and writing one through its setter never
         * changes what the other getter returns.
         */
        private int guanzhu;
        private int guanzhuState;
        private int id;
        private int isguanfang;
        private int islahei;
        private int isvip;
        private int iswanshan;
        private int jiesuomoney;
        private int jiesuostate;
        private int jinengnum;
        private int lastroomtxcode;
        /**
         * lat and lon are Strings stored as given, so any numeric use needs the caller to parse
         * them and to handle null or bad text.
         */
        private String lat;
        private String lon;
        private String medal;
        private String mysign;
        private int nobleid;
        private int notDongtaiState;
        private int onlinestatus;
        private String pic;
        private int sex;
        private String shengao;
        private String shi;
        private int shipinstate;
        private int shipinzb;
        /**
         * status here and states, declared at the end of the class, are two different fields with
         * their own accessors; read the one whose setter the caller actually uses.
         */
        private int status;
        private int tengxuncode;
        private String tizhong;
        private String toushi;
        private int usercode;
        private String viptime;
        private int weidunum;
        private int weiduplnum;
        private int weiduzannum;
        private String wxhao;
        /**
         * xingxiang is one String and xingxiangList is a separate List, and neither is built from
         * the other.
         */
        private String xingxiang;
        private int yinpinzb;
        private int zhiyecode;
        private String zhiyename;
        /**
         * Both lists hold whatever reference was passed to their setters, not a copy, and are null
         * until set, so callers must check for null before iterating.
         */
        private List<String> biaoqianList;
        private List<String> xingxiangList;

        /**
         * Reads vipid, which stays 0 until setVipid runs.
         */
        public int getVipid() {
            return vipid;
        }

        public void setVipid(int vipid) {
            this.vipid = vipid;
        }

        /**
         * vipid and isvip are independent ints, and setting one does not update the other.
         */
        private int vipid;

        public String getNianshouru() {
            return nianshouru;
        }

        public void setNianshouru(String nianshouru) {
            this.nianshouru = nianshouru;
        }

        /**
         * Kept as a String, like shengao and tizhong, with no format imposed by this class.
         */
        private String nianshouru;

        public void setJinengnum(int jinengnum) {
            this.jinengnum = jinengnum;
        }

        public void setShipinstate(int shipinstate) {
            this.shipinstate = shipinstate;
        }

        public void setBiaoqianid(String biaoqianid) {
            this.biaoqianid = biaoqianid;
        }

        /**
         * Writes isgfpeiwan, which is an int separate from isguanfang.
         */
        public void setIsgfpeiwan(int isgfpeiwan) {
            this.isgfpeiwan = isgfpeiwan;
        }

        public void setZhiyecode(int zhiyecode) {
            this.zhiyecode = zhiyecode;
        }

        public void setIsguanfang(int isguanfang) {
            this.isguanfang = isguanfang;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setDongtai(int dongtai) {
            this.dongtai = dongtai;
        }

        public void setZhiyename(String zhiyename) {
            this.zhiyename = zhiyename;
        }

        public void setXingxiangList(List<String> xingxiangList) {
            this.xingxiangList = xingxiangList;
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

        public void setMysign(String mysign) {
            this.mysign = mysign;
        }

        public void setNotDongtaiState(int notDongtaiState) {
            this.notDongtaiState = notDongtaiState;
        }

        /**
         * Stores any int, since no set of allowed values is enforced here; callers comparing
         * onlinestatus to specific codes must cope with other values.
         */
        public void setOnlinestatus(int onlinestatus) {
            this.onlinestatus = onlinestatus;
        }

        public void setWeidunum(int weidunum) {
            this.weidunum = weidunum;
        }

        public void setTengxuncode(int tengxuncode) {
            this.tengxuncode = tengxuncode;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * birthday is stored as a String in whatever form it was set, with no date parsing here,
         * so comparisons or age math need the caller to parse it.
         */
        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setTizhong(String tizhong) {
            this.tizhong = tizhong;
        }

        public void setFansnum(int fansnum) {
            this.fansnum = fansnum;
        }

        public void setIslahei(int islahei) {
            this.islahei = islahei;
        }

        public void setViptime(String viptime) {
            this.viptime = viptime;
        }

        public void setChongzhimoney(int chongzhimoney) {
            this.chongzhimoney = chongzhimoney;
        }

        /**
         * lastroomtxcode is its own field, separate from tengxuncode, and neither setter touches
         * the other.
         */
        public void setLastroomtxcode(int lastroomtxcode) {
            this.lastroomtxcode = lastroomtxcode;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setJiesuostate(int jiesuostate) {
            this.jiesuostate = jiesuostate;
        }

        public void setIsvip(int isvip) {
            this.isvip = isvip;
        }

        /**
         * Writes states, not status; the two names differ by one letter and map to separate
         * fields.
         */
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

        public void setGuanzhu(int guanzhu) {
            this.guanzhu = guanzhu;
        }

        public void setToushi(String toushi) {
            this.toushi = toushi;
        }

        /**
         * Keeps the caller's list reference, so passing null clears it and a later getBiaoqianList
         * returns null.
         */
        public void setBiaoqianList(List<String> biaoqianList) {
            this.biaoqianList = biaoqianList;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setAddress(String address) {
            this.address = address;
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

        /**
         * Writes the biaoqianname field declared near the end of the class; it is not derived from
         * biaoqianid or biaoqianList.
         */
        public void setBiaoqianname(String biaoqianname) {
            this.biaoqianname = biaoqianname;
        }

        public void setShengao(String shengao) {
            this.shengao = shengao;
        }

        public void setXingxiang(String xingxiang) {
            this.xingxiang = xingxiang;
        }

        public void setNobleid(int nobleid) {
            this.nobleid = nobleid;
        }

        public void setShipinzb(int shipinzb) {
            this.shipinzb = shipinzb;
        }

        public int getJinengnum() {
            return jinengnum;
        }

        public int getShipinstate() {
            return shipinstate;
        }

        public String getBiaoqianid() {
            return biaoqianid;
        }

        public int getIsgfpeiwan() {
            return isgfpeiwan;
        }

        public int getZhiyecode() {
            return zhiyecode;
        }

        public int getIsguanfang() {
            return isguanfang;
        }

        public String getPic() {
            return pic;
        }

        public int getDongtai() {
            return dongtai;
        }

        public String getZhiyename() {
            return zhiyename;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this object.
         */
        public List<String> getXingxiangList() {
            return xingxiangList;
        }

        public int getId() {
            return id;
        }

        public int getUsercode() {
            return usercode;
        }

        public String getLat() {
            return lat;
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

        public String getMysign() {
            return mysign;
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

        public int getTengxuncode() {
            return tengxuncode;
        }

        public int getStatus() {
            return status;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getTizhong() {
            return tizhong;
        }

        public int getFansnum() {
            return fansnum;
        }

        public int getIslahei() {
            return islahei;
        }

        public String getViptime() {
            return viptime;
        }

        public int getChongzhimoney() {
            return chongzhimoney;
        }

        public int getLastroomtxcode() {
            return lastroomtxcode;
        }

        public String getLon() {
            return lon;
        }

        public int getJiesuostate() {
            return jiesuostate;
        }

        public int getIsvip() {
            return isvip;
        }

        /**
         * Returns states, which stays 0 unless setStates was called, even when setStatus was.
         */
        public int getStates() {
            return states;
        }

        public String getNick() {
            return nick;
        }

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

        public int getGuanzhu() {
            return guanzhu;
        }

        public String getToushi() {
            return toushi;
        }

        public List<String> getBiaoqianList() {
            return biaoqianList;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getAddress() {
            return address;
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

        public String getBiaoqianname() {
            return biaoqianname;
        }

        public String getShengao() {
            return shengao;
        }

        public String getXingxiang() {
            return xingxiang;
        }

        public int getNobleid() {
            return nobleid;
        }

        public int getShipinzb() {
            return shipinzb;
        }

        /**
         * nick and biaoqianname are Strings and stay null until set, while states and isgfpeiwan
         * are ints that read 0 until set, whatever status or isguanfang hold.
         */
        private String nick;
        private String biaoqianname;
        private int states;
        private int isgfpeiwan;
    }
}
