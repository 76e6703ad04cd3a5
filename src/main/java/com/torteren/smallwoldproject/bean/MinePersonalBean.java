/*
 * Holds one user-profile response: int status fields and a single DataBean with many profile
 * fields of String, int and double type. Every member is a plain field with a getter and setter
 * and no checks or conversion. Unset ints read 0, unset strings read null and the double reads
 * 0.0. The outer class and DataBean both declare a field named code, but one is an int and the
 * other a String, so getCode() returns a different type depending on which object it is called on.
 */
package com.torteren.smallwoldproject.bean;

/**
 * Unlike the other response beans in this package, this one has no msg or page field, so only
 * code, count and error describe the result.
 */
public class MinePersonalBean {

    private int code;
    private int count;
    /**
     * Null until setData runs. getData() returns the same object, so a change made through one
     * caller is seen by every holder of this bean.
     */
    private DataBean data;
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
     * Static nested, so a DataBean can be created on its own and later handed to setData.
     */
    public static class DataBean {

        /**
         * The field list starts out in alphabetical order, but from userzujinum on the order no
         * longer holds. Two more fields are declared among the accessors further down.
         */
        private String address;
        private int charmvalue;
        private String createtime;
        /**
         * diamonds and jinbi are ints, so a caller that adds to them before calling the setter
         * wraps past Integer.MAX_VALUE (2147483647) without any error.
         */
        private int diamonds;
        private int dongtai;
        private int dongtaiall;
        private String endonlinetime;
        /**
         * fansnum/fansnumall and dongtai/dongtaiall come in pairs stored independently. No code
         * here derives one from the other or checks how they relate.
         */
        private int fansnum;
        private int fansnumall;
        private int guanzhu;
        /**
         * id is an int, so it defaults to 0 when never set; callers cannot tell an unset id from a
         * real 0.
         */
        private int id;
        private int isguizu;
        private int jinbi;
        /**
         * lon and lat are Strings, not numbers, so any arithmetic on them needs parsing by the
         * caller, and no range or format check happens here.
         */
        private String lon;
        private int messagealert;
        /**
         * mi is the only double field, and it is stored and returned without rounding.
         */
        private double mi;
        private String mysign;
        private String nick;
        private int onlinestatus;
        private String password;
        private String pic;
        private int roomcollectnum;
        /**
         * sex and the other int codes are stored as given; no allowed range is checked.
         */
        private int sex;
        private int shipinstate;
        private int shipinzb;
        /**
         * states and status are two separate int fields with near-identical names; setStates and
         * setStatus write different fields.
         */
        private int states;
        private int status;
        private int teenagers;
        private int tengxuncode;
        private String userzujinum;
        private String invitationcode;
        private String loginname;
        private String lat;
        private int yinpinzb;
        private String wxhao;
        private String userfangkenum;
        private String birthday;
        /**
         * This String code is separate from the outer class's int code, and the two are never
         * copied into each other.
         */
        private String code;
        private String headWear;
        private String medal;
        private String fangkenum;
        /**
         * gonghuiid is held as a String, so an absent value reads null rather than 0.
         */
        private String gonghuiid;
        private String xingxiang;
        private String zhiyename;
        private String tizhong;
        private String shengao;
        private String nianshouru;
        private String biaoqianname;
        private int issendimg;//是否可以发送图片聊天
        private int iswanshan;//是否完善了资料
        private int nobleid;//贵族的等级
        /**
         * minimgmoney is held as a String, unlike int fields such as jinbi and diamonds, so
         * comparing it with them numerically needs a parse first.
         */
        private String minimgmoney;
        /**
         * guizutime, like viptime, createtime, endonlinetime and birthday, is a raw String; no
         * date parsing happens in this class.
         */
        private String guizutime;
        private int giftfunction;
        /**
         * isbangdingwx is a String, while the other is-prefixed flags here (isvip, isguizu,
         * issendimg, iswanshan) are ints, so it cannot be tested the same way.
         */
        private String isbangdingwx;
        /**
         * isvip, viptime and vipid are independent fields; nothing here keeps them consistent with
         * each other.
         */
        private int isvip;
        private String viptime;
        private int vipid;
        /**
         * gonghuitxcode is an int, while the related-looking gonghuiid is a String.
         */
        private int gonghuitxcode;


        /**
         * The accessors below appear in a different order from the field list, so look fields up
         * by name.
         */
        public int getGonghuitxcode() {
            return gonghuitxcode;
        }

        public void setGonghuitxcode(int gonghuitxcode) {
            this.gonghuitxcode = gonghuitxcode;
        }

        public int getVipid() {
            return vipid;
        }

        public void setVipid(int vipid) {
            this.vipid = vipid;
        }

        public String getViptime() {
            return viptime;
        }

        public void setViptime(String viptime) {
            this.viptime = viptime;
        }

        public int getIsvip() {
            return isvip;
        }

        public void setIsvip(int isvip) {
            this.isvip = isvip;
        }

        public String getIsbangdingwx() {
            return isbangdingwx;
        }

        public void setIsbangdingwx(String isbangdingwx) {
            this.isbangdingwx = isbangdingwx;
        }

        public String getGonghuiid() {
            return gonghuiid;
        }

        public void setGonghuiid(String gonghuiid) {
            this.gonghuiid = gonghuiid;
        }

        public String getUserzujinum() {
            return userzujinum;
        }

        public void setUserzujinum(String userzujinum) {
            this.userzujinum = userzujinum;
        }

        public String getUserfangkenum() {
            return userfangkenum;
        }

        public void setUserfangkenum(String userfangkenum) {
            this.userfangkenum = userfangkenum;
        }

        public String getFangkenum() {
            return fangkenum;
        }

        public void setFangkenum(String fangkenum) {
            this.fangkenum = fangkenum;
        }

        public String getMinimgmoney() {
            return minimgmoney;
        }

        public void setMinimgmoney(String minimgmoney) {
            this.minimgmoney = minimgmoney;
        }

        public int getIssendimg() {
            return issendimg;
        }

        public void setIssendimg(int issendimg) {
            this.issendimg = issendimg;
        }

        public int getIswanshan() {
            return iswanshan;
        }

        public void setIswanshan(int iswanshan) {
            this.iswanshan = iswanshan;
        }

        public int getRoomcollectnum() {
            return roomcollectnum;
        }

        public void setRoomcollectnum(int roomcollectnum) {
            this.roomcollectnum = roomcollectnum;
        }

        public String getHeadWear() {
            return headWear;
        }

        public void setHeadWear(String headWear) {
            this.headWear = headWear;
        }

        public int getIsguizu() {
            return isguizu;
        }

        public void setIsguizu(int isguizu) {
            this.isguizu = isguizu;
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

        public int getNobleid() {
            return nobleid;
        }

        public void setNobleid(int nobleid) {
            this.nobleid = nobleid;
        }

        public String getBiaoqianname() {
            return biaoqianname;
        }

        public void setBiaoqianname(String biaoqianname) {
            this.biaoqianname = biaoqianname;
        }

        public String getNianshouru() {
            return nianshouru;
        }

        public void setNianshouru(String nianshouru) {
            this.nianshouru = nianshouru;
        }

        public String getShengao() {
            return shengao;
        }

        public void setShengao(String shengao) {
            this.shengao = shengao;
        }

        public String getTizhong() {
            return tizhong;
        }

        public void setTizhong(String tizhong) {
            this.tizhong = tizhong;
        }

        public String getZhiyename() {
            return zhiyename;
        }

        public void setZhiyename(String zhiyename) {
            this.zhiyename = zhiyename;
        }


        public int getFansnum() {
            return fansnum;
        }

        public void setFansnum(int fansnum) {
            this.fansnum = fansnum;
        }

        public int getTengxuncode() {
            return tengxuncode;
        }

        public void setTengxuncode(int tengxuncode) {
            this.tengxuncode = tengxuncode;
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

        public int getCharmvalue() {
            return charmvalue;
        }

        public void setCharmvalue(int charmvalue) {
            this.charmvalue = charmvalue;
        }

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

        public String getEndonlinetime() {
            return endonlinetime;
        }

        public void setEndonlinetime(String endonlinetime) {
            this.endonlinetime = endonlinetime;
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

        public int getJinbi() {
            return jinbi;
        }

        public void setJinbi(int jinbi) {
            this.jinbi = jinbi;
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

        public double getMi() {
            return mi;
        }

        public void setMi(double mi) {
            this.mi = mi;
        }

        public String getMysign() {
            return mysign;
        }

        public void setMysign(String mysign) {
            this.mysign = mysign;
        }

        /**
         * Reads nearfunction, whose field is declared further down. Java allows this because a
         * field is visible to every method of its class regardless of where it is declared.
         */
        public int getNearfunction() {
            return nearfunction;
        }

        public void setNearfunction(int nearfunction) {
            this.nearfunction = nearfunction;
        }

        /**
         * Declared after its accessors rather than with the other fields at the top, so it is easy
         * to miss when scanning the field list.
         */
        private int nearfunction;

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

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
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

        public int getTeenagers() {
            return teenagers;
        }

        public void setTeenagers(int teenagers) {
            this.teenagers = teenagers;
        }


        /**
         * usercode is a String here, while MineRoomBean.DataEntity keeps a field of the same name
         * as an int.
         */
        public String getUsercode() {
            return usercode;
        }

        /**
         * There is no check that the value is numeric; any String, including null, is stored.
         */
        public void setUsercode(String usercode) {
            this.usercode = usercode;
        }

        public String getXingxiang() {
            return xingxiang;
        }

        public void setXingxiang(String xingxiang) {
            this.xingxiang = xingxiang;
        }

        /**
         * Like nearfunction, declared after its accessors; it reads null until setUsercode runs.
         */
        private String usercode;

        public int getYinpinzb() {
            return yinpinzb;
        }

        public void setYinpinzb(int yinpinzb) {
            this.yinpinzb = yinpinzb;
        }

        public String getWxhao() {
            return wxhao;
        }

        /**
         * Last accessor pair; wxhao is a plain String with no format check.
         */
        public void setWxhao(String wxhao) {
            this.wxhao = wxhao;
        }
    }
}
