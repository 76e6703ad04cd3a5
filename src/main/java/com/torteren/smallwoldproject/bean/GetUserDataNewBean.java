/*
 * Holds one user's profile result as plain fields. The outer object keeps the int code, count and
 * error values next to a single nested DataBean, and DataBean keeps the profile itself as ints,
 * Strings and one List of Strings. Nothing here computes, converts or checks a value: each setter
 * stores its argument as given, and each getter returns the stored field itself. Until a setter
 * runs, int fields read 0 and object fields read null. A caller therefore cannot tell an unset
 * count from a real zero, or an unset name from an absent one.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/***
 * 动态---请求---查询_用户资料、我的
 */
public class GetUserDataNewBean {

    /**
     * code : 1
     * count : 1
     * error : 0
     */

    private int code;
    /**
     * Starts at 0 and is never checked against data, which is a single DataBean rather than a
     * list, so the bean does not keep count and data in step.
     */
    private int count;
    /**
     * Stays null until setData is called, and getData returns the field as it is, so test for null
     * before reaching into the profile.
     */
    private DataBean data;
    /**
     * Stored apart from code, and nothing in the class ties the two together; a caller that needs
     * both must read each getter.
     */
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
     * Declared static, so it can be built and filled on its own without an enclosing
     * GetUserDataNewBean. It declares more fields than the sample comment lists, among them
     * address, birthday, lat, lon, nick, pic, medal and xingxiangList. Those fields keep their
     * defaults whenever no setter is called for them.
     */
    public static class DataBean {
        /**
         * biaoqianid : 1,2,8,28,46,62
         * biaoqianname : 白富美,逗比学渣,小清新,励志,冷娇,小吃货
         * charmvalue : 0
         * code : 813 (用户号码)
         * createtime : 2017-06-15 14:00:00
         * diamonds : 200(钻石)
         * dongtai : 543(UID返回用户动态数)
         * dongtaiall : 604
         * fansnum : 264
         * fansnumall : 315
         * giftfunction : 1
         * guanzhu : 210
         * id : 378
         * isguizu : 0
         * jinbi : 9891(金币)
         * lastroomtxcode : 591
         * messagealert : 1
         * nearfunction : 1
         * nianshouru : 500000
         * nobleid : 2
         * onlinestatus : 1
         * roomcollectnum : 220
         * sex : 1
         * shengao : 172CM
         * shipinstate : 1
         * shipinzb : 10
         * states : 1
         * status : 1
         * teenagers : 1
         * tizhong : 56kg
         * toushi : 高富帅一枚
         * usercode : 516
         * vipid : 0
         * wxhao :
         * yinpinzb : 10
         * zhiyecode : 1
         * zhiyename : IT / 互联网 / 通信
         */

        private String address;     // 地址
        /**
         * The sample gives six comma-separated ids here and six comma-separated names in
         * biaoqianname. Both are kept as single unsplit Strings, so any pairing by position
         * happens outside the bean and goes out of line if the two counts differ.
         */
        private String biaoqianid;
        private String biaoqianname;
        private String birthday;
        private int charmvalue;
        /**
         * Held as a String although the sample value is the number 813 and the outer code is an
         * int, so comparisons need equals or an explicit parse, not ==.
         */
        private String code;
        /**
         * Kept as raw text in the sample's year-month-day hour:minute:second pattern; nothing
         * parses it here, so a malformed value is stored unchanged.
         */
        private String createtime;
        private int diamonds;
        private int dongtai;
        /**
         * The sample values, 543 for dongtai and 604 here, show these are two separate numbers;
         * the bean keeps neither within bounds of the other.
         */
        private int dongtaiall;
        private int fansnum;
        /**
         * Paired like dongtai and dongtaiall: the sample has fansnum 264 and fansnumall 315, and
         * no setter checks one against the other.
         */
        private int fansnumall;
        private int giftfunction;
        private int guanzhu;
        private String guizutime;
        private String headWear; //头像装扮
        private int id;
        private String invitationcode;
        private int isguizu;
        private int jiesuomoney;
        private int jiesuostate;
        private int jinbi;
        private int lastroomtxcode;
        /**
         * lat and lon are Strings, so Double.parseDouble on them throws NumberFormatException on
         * malformed text and NullPointerException while they are still null.
         */
        private String lat;
        private String loginname;
        private String lon;
        private String medal;
        private int messagealert;
        private String mysign;
        private int nearfunction;
        /**
         * A String even though the sample value 500000 is numeric, so any arithmetic on it needs a
         * parse first.
         */
        private String nianshouru;
        private String nick;
        private int nobleid;
        private int onlinestatus;
        private String pic;
        private int roomcollectnum;
        private int sex;
        /**
         * The sample value 172CM carries its unit inside the text, as tizhong does with 56kg. A
         * plain Integer.parseInt on either throws NumberFormatException, so any number has to be
         * cut out of the String first.
         */
        private String shengao;
        private int shipinstate;
        private int shipinzb;
        private int states;
        private int status;
        private int teenagers;
        private String tizhong;
        private String toushi;
        private int usercode;
        private int vipid;
        /**
         * The sample shows this key with an empty value, so a caller may see an empty String here
         * as well as null when it was never set.
         */
        private String wxhao;
        private String xingxiang;
        /**
         * Set separately from xingxiang; neither setter fills the other, so the two can disagree
         * or one can stay null.
         */
        private List<String> xingxiangList;
        private int yinpinzb;
        private int zhiyecode;
        private String zhiyename;

        public int getVipid() {
            return vipid;
        }

        public void setVipid(int vipid) {
            this.vipid = vipid;
        }

        public int getJiesuostate() {
            return jiesuostate;
        }

        public void setJiesuostate(int jiesuostate) {
            this.jiesuostate = jiesuostate;
        }

        public int getJiesuomoney() {
            return jiesuomoney;
        }

        public void setJiesuomoney(int jiesuomoney) {
            this.jiesuomoney = jiesuomoney;
        }

        public String getWxhao() {
            return wxhao;
        }

        public void setWxhao(String wxhao) {
            this.wxhao = wxhao;
        }

        public String getToushi() {
            return toushi;
        }

        public void setToushi(String toushi) {
            this.toushi = toushi;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBiaoqianid() {
            return biaoqianid;
        }

        public void setBiaoqianid(String biaoqianid) {
            this.biaoqianid = biaoqianid;
        }

        public String getBiaoqianname() {
            return biaoqianname;
        }

        public void setBiaoqianname(String biaoqianname) {
            this.biaoqianname = biaoqianname;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getCharmvalue() {
            return charmvalue;
        }

        public void setCharmvalue(int charmvalue) {
            this.charmvalue = charmvalue;
        }

        /**
         * Returns the String form of code; the outer class's getCode returns an int, so the two
         * are not interchangeable.
         */
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getDiamonds() {
            return diamonds;
        }

        public void setDiamonds(int diamonds) {
            this.diamonds = diamonds;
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

        public int getGiftfunction() {
            return giftfunction;
        }

        public void setGiftfunction(int giftfunction) {
            this.giftfunction = giftfunction;
        }

        public int getGuanzhu() {
            return guanzhu;
        }

        public void setGuanzhu(int guanzhu) {
            this.guanzhu = guanzhu;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInvitationcode() {
            return invitationcode;
        }

        public void setInvitationcode(String invitationcode) {
            this.invitationcode = invitationcode;
        }

        public int getIsguizu() {
            return isguizu;
        }

        public void setIsguizu(int isguizu) {
            this.isguizu = isguizu;
        }

        public int getJinbi() {
            return jinbi;
        }

        public void setJinbi(int jinbi) {
            this.jinbi = jinbi;
        }

        public int getLastroomtxcode() {
            return lastroomtxcode;
        }

        public void setLastroomtxcode(int lastroomtxcode) {
            this.lastroomtxcode = lastroomtxcode;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLoginname() {
            return loginname;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public int getMessagealert() {
            return messagealert;
        }

        public void setMessagealert(int messagealert) {
            this.messagealert = messagealert;
        }

        public String getMysign() {
            return mysign;
        }

        public void setMysign(String mysign) {
            this.mysign = mysign;
        }

        public int getNearfunction() {
            return nearfunction;
        }

        public void setNearfunction(int nearfunction) {
            this.nearfunction = nearfunction;
        }

        public String getNianshouru() {
            return nianshouru;
        }

        public void setNianshouru(String nianshouru) {
            this.nianshouru = nianshouru;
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

        public int getRoomcollectnum() {
            return roomcollectnum;
        }

        public void setRoomcollectnum(int roomcollectnum) {
            this.roomcollectnum = roomcollectnum;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getShengao() {
            return shengao;
        }

        public void setShengao(String shengao) {
            this.shengao = shengao;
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

        public int getTeenagers() {
            return teenagers;
        }

        public void setTeenagers(int teenagers) {
            this.teenagers = teenagers;
        }

        public String getTizhong() {
            return tizhong;
        }

        public void setTizhong(String tizhong) {
            this.tizhong = tizhong;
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

        public int getZhiyecode() {
            return zhiyecode;
        }

        public void setZhiyecode(int zhiyecode) {
            this.zhiyecode = zhiyecode;
        }

        public String getZhiyename() {
            return zhiyename;
        }

        public void setZhiyename(String zhiyename) {
            this.zhiyename = zhiyename;
        }

        /**
         * Returns the stored List itself, not a copy, so adding or removing entries through it
         * changes this bean.
         */
        public List<String> getXingxiangList() {
            return xingxiangList;
        }

        /**
         * Keeps the caller's List reference as is. Later changes the caller makes to that list
         * show up through getXingxiangList, and passing null leaves the field null.
         */
        public void setXingxiangList(List<String> xingxiangList) {
            this.xingxiangList = xingxiangList;
        }

        public String getMedal() {
            return medal;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

        public String getGuizutime() {
            return guizutime;
        }

        public void setGuizutime(String guizutime) {
            this.guizutime = guizutime;
        }

        /**
         * nobleid and isguizu are set independently, and nothing here keeps one consistent with
         * the other.
         */
        public int getNobleid() {
            return nobleid;
        }

        public void setNobleid(int nobleid) {
            this.nobleid = nobleid;
        }

        /**
         * Returns headWear exactly as stored and null until setHeadWear runs; like every getter
         * here it supplies no fallback.
         */
        public String getHeadWear() {
            return headWear;
        }

        public void setHeadWear(String headWear) {
            this.headWear = headWear;
        }
    }
}
