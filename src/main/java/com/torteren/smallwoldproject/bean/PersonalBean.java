/*
 * Holds a single profile response: int code, count and error around one DataEntity. The DataEntity
 * gathers profile text, location strings, a tag list and many int counters and switches. There is
 * no msg or page field, unlike the list beans, and data is one object rather than a list. Each
 * accessor reads or writes one field directly, so none of the 0/1 ranges described in the field
 * comments is enforced, and whatever value is set is returned.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * 个人资料
 */

public class PersonalBean {

    /**
     * Null until setData is called. Because DataEntity is an inner class, filling it by hand needs
     * an existing bean, as personalBean.new DataEntity().
     */
    private DataEntity data;
    /**
     * count, code and error are ints that default to 0, so an unset code cannot be told from a
     * code that really is 0.
     */
    private int count;
    private int code;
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

    public class DataEntity {

        /**
         * Field order in this class carries no meaning: iswanshan and sex are declared further
         * down among the accessors but are ordinary fields like the rest.
         */
        private String address;
        private String loginname;
        private String birthday;
        private String createtime;
        private String pic;
        private String nick;
        /**
         * usercode is an int, while the separate code field below is a String. They are distinct
         * values, and getCode returns only the String.
         */
        private int usercode;

        private String	medal;//勋章
        private int	isguizu;//贵族
        private String headWear; //头像框
        /**
         * The getter hands back the stored list itself, not a copy, and it is null when never set,
         * so callers iterating it need a null check.
         */
        private List<String> biaoqianList;// 标签

        private int gonghuiid;//公会ID
        private int	guanzhu;//关注
        private int	fansnum;//粉丝数量
        private int	issiliao;//私聊
        private int dongtai;//发布动态
        private int freetime;//空闲时间
        private int teenagers;//青少年模式

        private String xingxiang; //我的形象
        private String shi;
        /**
         * Coordinates are stored as Strings. Using them in math needs Double.parseDouble, which
         * throws NullPointerException for null and NumberFormatException for empty or malformed
         * text.
         */
        private String	lon;	//地理经度
        private String	lat;	//地理纬度


        /**
         * These counters are ints, so they hold up to 2,147,483,647; adding past that wraps to a
         * negative number instead of failing.
         */
        private int roomcollectnum;//关注的房间数量
        private int  weidunum;//微读数量
        private int weiduzannum;//微读点赞数量
        private int weiduplnum;//微读评论数量

        private String code; //编号
        private int id;
        /**
         * Flags with documented 0/1 meanings are still plain ints, so a test such as isguanfang ==
         * 1 treats any other value, including an unset 0, as the negative case.
         */
        private int	isguanfang;	//是否是官方账号 0，否，1，是
        private int isdazhaohu;//	打招呼开关
        private int jinengnum;	//技能数量
        private int	fangkenum;  //访客数量
        private int	userfangkenum;	//主播访客数量
        private int giftfunction;	//是否接收私聊礼物开关
        /**
         * fansnumall and fansnum are separate fields with separate setters; neither is computed
         * from the other here.
         */
        private int	fansnumall;	//粉丝总数量
        private int	nearfunction;	//是否出现在附近开关 0：否 1：是。
        private int shipinzb;	//1视频在播，否视频不在播
        private int yinpinzb;	//1语音在播，否语音不在播
        private int jiesuomoney;	//解锁要求金额
        private String zuoqi;	//座驾
        private int dongtaiall;	//动态总数量
        /**
         * With three possible values, shipinstate must be switched on rather than treated as a
         * boolean: the test shipinstate != 0 is true for both 1 and 2.
         */
        private int shipinstate;//视频状态  0 没有视频也没有在审核 1.有视频 2.视频在审核
        private int isgfpeiwan;  //官方陪玩开关
        /**
         * states and status are two distinct int fields with their own accessors, so getStates and
         * getStatus never share a value.
         */
        private int states;
        /**
         * messagealert, isvip and onlinestatus have no documented range here and read as 0 when
         * unset.
         */
        private int messagealert;
        private int isvip;
        private int onlinestatus;
        private int status;


        public String getHeadWear() {
            return headWear;
        }

        public void setHeadWear(String headWear) {
            this.headWear = headWear;
        }

        public int getJinengnum() {
            return jinengnum;
        }

        public void setJinengnum(int jinengnum) {
            this.jinengnum = jinengnum;
        }

        public int getShipinstate() {
            return shipinstate;
        }

        public void setShipinstate(int shipinstate) {
            this.shipinstate = shipinstate;
        }

        public int getRoomcollectnum() {
            return roomcollectnum;
        }

        public void setRoomcollectnum(int roomcollectnum) {
            this.roomcollectnum = roomcollectnum;
        }

        public int getIsgfpeiwan() {
            return isgfpeiwan;
        }

        public void setIsgfpeiwan(int isgfpeiwan) {
            this.isgfpeiwan = isgfpeiwan;
        }

        public int getIsguanfang() {
            return isguanfang;
        }

        public void setIsguanfang(int isguanfang) {
            this.isguanfang = isguanfang;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getTeenagers() {
            return teenagers;
        }

        public void setTeenagers(int teenagers) {
            this.teenagers = teenagers;
        }

        public int getDongtai() {
            return dongtai;
        }

        public void setDongtai(int dongtai) {
            this.dongtai = dongtai;
        }

        public int getIssiliao() {
            return issiliao;
        }

        public void setIssiliao(int issiliao) {
            this.issiliao = issiliao;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public int getFansnumall() {
            return fansnumall;
        }

        public void setFansnumall(int fansnumall) {
            this.fansnumall = fansnumall;
        }

        public int getNearfunction() {
            return nearfunction;
        }

        public void setNearfunction(int nearfunction) {
            this.nearfunction = nearfunction;
        }

        public int getWeiduplnum() {
            return weiduplnum;
        }

        public void setWeiduplnum(int weiduplnum) {
            this.weiduplnum = weiduplnum;
        }

        public int getDongtaiall() {
            return dongtaiall;
        }

        public void setDongtaiall(int dongtaiall) {
            this.dongtaiall = dongtaiall;
        }

        public int getYinpinzb() {
            return yinpinzb;
        }

        public void setYinpinzb(int yinpinzb) {
            this.yinpinzb = yinpinzb;
        }

        /**
         * getIswanshan reads a field declared below the accessors. Java resolves fields regardless
         * of declaration order, so moving the declaration changes nothing.
         */
        public int getIswanshan() {
            return iswanshan;
        }

        public void setIswanshan(int iswanshan) {
            this.iswanshan = iswanshan;
        }

        public String getShi() {
            return shi;
        }

        public void setShi(String shi) {
            this.shi = shi;
        }

        public int getUserfangkenum() {
            return userfangkenum;
        }

        public void setUserfangkenum(int userfangkenum) {
            this.userfangkenum = userfangkenum;
        }

        public int getOnlinestatus() {
            return onlinestatus;
        }

        public void setOnlinestatus(int onlinestatus) {
            this.onlinestatus = onlinestatus;
        }

        public int getWeidunum() {
            return weidunum;
        }

        public void setWeidunum(int weidunum) {
            this.weidunum = weidunum;
        }

        /**
         * Declared here between methods, but it starts at 0 when the bean is created, like every
         * other int field.
         */
        private int iswanshan;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setUsercode(int usercode) {
            this.usercode = usercode;
        }

        public String getAddress() {
            return address;
        }

        public String getLoginname() {
            return loginname;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getNick() {
            return nick;
        }

        /**
         * getSex returns an int, whereas the skills bean stores sex as a String, so the two cannot
         * be compared without conversion.
         */
        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        /**
         * Another field declared mid-class. It defaults to 0, so a missing sex value reads as 0.
         */
        private int sex;


        public int getUsercode() {
            return usercode;
        }

        public int getMessagealert() {
            return messagealert;
        }

        public void setMessagealert(int messagealert) {
            this.messagealert = messagealert;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }
        public String getXingxiang() {
            return xingxiang;
        }

        public void setXingxiang(String xingxiang) {
            this.xingxiang = xingxiang;
        }

        public String getMedal() {
            return medal;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

        public int getIsguizu() {
            return isguizu;
        }

        public void setIsguizu(int isguizu) {
            this.isguizu = isguizu;
        }

        public int getGonghuiid() {
            return gonghuiid;
        }

        public void setGonghuiid(int gonghuiid) {
            this.gonghuiid = gonghuiid;
        }

        public int getGuanzhu() {
            return guanzhu;
        }

        public void setGuanzhu(int guanzhu) {
            this.guanzhu = guanzhu;
        }

        public int getFansnum() {
            return fansnum;
        }

        public void setFansnum(int fansnum) {
            this.fansnum = fansnum;
        }

        public int getStates() {
            return states;
        }

        public void setStates(int states) {
            this.states = states;
        }

        public int getIsvip() {
            return isvip;
        }

        public void setIsvip(int isvip) {
            this.isvip = isvip;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getZuoqi() {
            return zuoqi;
        }

        public void setZuoqi(String zuoqi) {
            this.zuoqi = zuoqi;
        }

        public int getFreetime() {
            return freetime;
        }

        public void setFreetime(int freetime) {
            this.freetime = freetime;
        }

        /**
         * jiesuomoney is an int amount, unlike the String money in the skills bean, so arithmetic
         * on it needs no parsing.
         */
        public int getJiesuomoney() {
            return jiesuomoney;
        }

        public void setJiesuomoney(int jiesuomoney) {
            this.jiesuomoney = jiesuomoney;
        }

        public int getFangkenum() {
            return fangkenum;
        }

        public void setFangkenum(int fangkenum) {
            this.fangkenum = fangkenum;
        }

        public int getGiftfunction() {
            return giftfunction;
        }

        public void setGiftfunction(int giftfunction) {
            this.giftfunction = giftfunction;
        }

        /**
         * Switches such as giftfunction and isdazhaohu change only through their setters; nothing
         * here ties them to the counters or to each other.
         */
        public int getIsdazhaohu() {
            return isdazhaohu;
        }

        public void setIsdazhaohu(int isdazhaohu) {
            this.isdazhaohu = isdazhaohu;
        }

        public int getShipinzb() {
            return shipinzb;
        }

        public void setShipinzb(int shipinzb) {
            this.shipinzb = shipinzb;
        }

        public int getWeiduzannum() {
            return weiduzannum;
        }

        public void setWeiduzannum(int weiduzannum) {
            this.weiduzannum = weiduzannum;
        }

        public List<String> getBiaoqianList() {
            return biaoqianList;
        }

        /**
         * The setter keeps the caller's list rather than copying it, so later changes to that list
         * are seen through getBiaoqianList.
         */
        public void setBiaoqianList(List<String> biaoqianList) {
            this.biaoqianList = biaoqianList;
        }
    }

}
