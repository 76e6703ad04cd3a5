/*
 * A plain mutable record that holds one user's profile and account values in 67 private fields,
 * each with its own getter and setter. Objects come from either the all-fields constructor or the
 * empty constructor followed by setters, and the two can be mixed freely because no method depends
 * on another having run first. No method validates, converts or derives anything: each accessor
 * reads or writes exactly one field. Numeric-looking values are split between String and int
 * fields, so callers must know each field's type before comparing or doing arithmetic.
 */
package com.torteren.smallwoldproject.SqlitUtils.sqlitbean;

/**
 * Neither equals, hashCode nor toString is overridden, so two beans with identical field values
 * are still unequal, a HashSet keeps both, and printing a bean shows only the class name and
 * identity hash rather than any field.
 */
public class UserDataBean {
    /**
     * Boxed Long rather than long, so it starts as null and can be returned to null. Every other
     * numeric field here is a primitive int that starts at 0.
     */
    private Long id;
    private String token;
    /**
     * Stored as String, so ordering with String.compareTo is lexical: "10" sorts before "9".
     * Numeric comparison needs parsing first.
     */
    private String charmvalue;
    private String code;
    private String createtime;
    /**
     * Also a String; nothing here parses it or rejects non-digit text, so any parsing happens
     * wherever the value is used.
     */
    private String diamonds;
    private String dongtai;
    private String dongtaiall;
    private String endonlinetime;
    private String fansnumall;
    private String friendmessage;
    private String giftfunction;
    private String guanzhu;
    private String invitationcode;
    private String jinbi;
    private String loginname;
    private String messagealert;
    private String mi;
    private String nearfunction;
    private String onlinestatus;
    private String password;
    private String pic;
    private String sex;
    private String shipinstate;
    private String shipinzb;
    /**
     * states and status are two separate int fields with separate accessors. In the constructor
     * states comes first, and swapping the two arguments still compiles.
     */
    private int states;
    private int status;
    private String teenagers;
    private String usercode;
    private String yinpinzb;
    private String address;
    private String xingxiang;
    private String birthday;
    private String mysign;
    private String nick;
    /**
     * Primitive int, unlike the Long id above, so an unset value reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    private int userId;
    private int tengxuncode;
    private int fansnum;
    /**
     * lat and lon are kept as text. Double.parseDouble on the default null throws
     * NullPointerException, and on any non-numeric text it throws NumberFormatException.
     */
    private String lat;
    private String lon;
    private String biaoqianname;
    private String nianshouru;
    private String shengao;
    private String tizhong;
    private String zhiyename;
    private int isguizu;
    private String medal;
    private String guizutime;
    /**
     * Defaults to 0 when the bean comes from the empty constructor and setNobleid is never called.
     */
    private int nobleid;//贵族id
    private String headWear;//头饰
    private int roomcollectnum;//房间收藏数量
    private int iswanshan;//信息档案是否完善
    private int issendimg;
    private String minimgmoney;
    private String userfangkenum;
    private String fangkenum;
    private String userzujinum;
    private String gonghuiid;
    private String wxhao;
    private String isbangdingwx;
    /**
     * The is-prefixed int fields are not limited to any range; any int, including a negative one,
     * is stored and returned unchanged.
     */
    private int isvip;
    private int jiesuomoney;
    private int jiesuostate;// 解锁状态
    private String viptime;
    private int notDongtaiState;
    private int vipid;
    private int gonghuitxcode;

    /**
     * Parameters are positional and follow the field declaration order exactly, all 67 of them.
     * Many neighbours share a type, so a misordered call compiles silently. For example, passing 1
     * then 0 in the states and status slots gives getStates() 1 and getStatus() 0, and reversing
     * them swaps the values without any error.
     */
    public UserDataBean(Long id, String token, String charmvalue, String code,
            String createtime, String diamonds, String dongtai, String dongtaiall,
            String endonlinetime, String fansnumall, String friendmessage,
            String giftfunction, String guanzhu, String invitationcode,
            String jinbi, String loginname, String messagealert, String mi,
            String nearfunction, String onlinestatus, String password, String pic,
            String sex, String shipinstate, String shipinzb, int states, int status,
            String teenagers, String usercode, String yinpinzb, String address,
            String xingxiang, String birthday, String mysign, String nick,
            int userId, int tengxuncode, int fansnum, String lat, String lon,
            String biaoqianname, String nianshouru, String shengao, String tizhong,
            String zhiyename, int isguizu, String medal, String guizutime,
            int nobleid, String headWear, int roomcollectnum, int iswanshan,
            int issendimg, String minimgmoney, String userfangkenum,
            String fangkenum, String userzujinum, String gonghuiid, String wxhao,
            String isbangdingwx, int isvip, int jiesuomoney, int jiesuostate,
            String viptime, int notDongtaiState, int vipid, int gonghuitxcode) {
        // Each argument is stored as given, including null; no defaults are applied and no
        // reference is copied. String is immutable, so sharing those references cannot let the
        // caller change this bean later.
        this.id = id;
        this.token = token;
        this.charmvalue = charmvalue;
        this.code = code;
        this.createtime = createtime;
        this.diamonds = diamonds;
        this.dongtai = dongtai;
        this.dongtaiall = dongtaiall;
        this.endonlinetime = endonlinetime;
        this.fansnumall = fansnumall;
        this.friendmessage = friendmessage;
        this.giftfunction = giftfunction;
        this.guanzhu = guanzhu;
        this.invitationcode = invitationcode;
        this.jinbi = jinbi;
        this.loginname = loginname;
        this.messagealert = messagealert;
        this.mi = mi;
        this.nearfunction = nearfunction;
        this.onlinestatus = onlinestatus;
        this.password = password;
        this.pic = pic;
        this.sex = sex;
        this.shipinstate = shipinstate;
        this.shipinzb = shipinzb;
        this.states = states;
        this.status = status;
        this.teenagers = teenagers;
        this.usercode = usercode;
        this.yinpinzb = yinpinzb;
        this.address = address;
        this.xingxiang = xingxiang;
        this.birthday = birthday;
        this.mysign = mysign;
        this.nick = nick;
        this.userId = userId;
        this.tengxuncode = tengxuncode;
        this.fansnum = fansnum;
        this.lat = lat;
        this.lon = lon;
        this.biaoqianname = biaoqianname;
        this.nianshouru = nianshouru;
        this.shengao = shengao;
        this.tizhong = tizhong;
        this.zhiyename = zhiyename;
        this.isguizu = isguizu;
        this.medal = medal;
        this.guizutime = guizutime;
        this.nobleid = nobleid;
        this.headWear = headWear;
        this.roomcollectnum = roomcollectnum;
        this.iswanshan = iswanshan;
        this.issendimg = issendimg;
        this.minimgmoney = minimgmoney;
        this.userfangkenum = userfangkenum;
        this.fangkenum = fangkenum;
        this.userzujinum = userzujinum;
        this.gonghuiid = gonghuiid;
        this.wxhao = wxhao;
        this.isbangdingwx = isbangdingwx;
        this.isvip = isvip;
        this.jiesuomoney = jiesuomoney;
        this.jiesuostate = jiesuostate;
        this.viptime = viptime;
        this.notDongtaiState = notDongtaiState;
        this.vipid = vipid;
        this.gonghuitxcode = gonghuitxcode;
    }
    /**
     * Leaves every reference field and id null and every int field 0. Setters can then fill fields
     * in any order, and fields never set keep these defaults.
     */
    public UserDataBean() {
    }
    /**
     * May return null when id was never set. Assigning the result to a primitive long auto-unboxes
     * and throws NullPointerException in that case.
     */
    public Long getId() {
        return this.id;
    }
    /**
     * Accepts null, which puts the bean back in its unset-id state.
     */
    public void setId(Long id) {
        this.id = id;
    }
    public String getToken() {
        return this.token;
    }
    public void setToken(String token) {
        this.token = token;
    }
    public String getCharmvalue() {
        return this.charmvalue;
    }
    public void setCharmvalue(String charmvalue) {
        this.charmvalue = charmvalue;
    }
    public String getCode() {
        return this.code;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public String getCreatetime() {
        return this.createtime;
    }
    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
    public String getDiamonds() {
        return this.diamonds;
    }
    public void setDiamonds(String diamonds) {
        this.diamonds = diamonds;
    }
    public String getDongtai() {
        return this.dongtai;
    }
    public void setDongtai(String dongtai) {
        this.dongtai = dongtai;
    }
    public String getDongtaiall() {
        return this.dongtaiall;
    }
    public void setDongtaiall(String dongtaiall) {
        this.dongtaiall = dongtaiall;
    }
    public String getEndonlinetime() {
        return this.endonlinetime;
    }
    public void setEndonlinetime(String endonlinetime) {
        this.endonlinetime = endonlinetime;
    }
    public String getFansnumall() {
        return this.fansnumall;
    }
    public void setFansnumall(String fansnumall) {
        this.fansnumall = fansnumall;
    }
    public String getFriendmessage() {
        return this.friendmessage;
    }
    public void setFriendmessage(String friendmessage) {
        this.friendmessage = friendmessage;
    }
    public String getGiftfunction() {
        return this.giftfunction;
    }
    public void setGiftfunction(String giftfunction) {
        this.giftfunction = giftfunction;
    }
    public String getGuanzhu() {
        return this.guanzhu;
    }
    public void setGuanzhu(String guanzhu) {
        this.guanzhu = guanzhu;
    }
    public String getInvitationcode() {
        return this.invitationcode;
    }
    public void setInvitationcode(String invitationcode) {
        this.invitationcode = invitationcode;
    }
    public String getJinbi() {
        return this.jinbi;
    }
    public void setJinbi(String jinbi) {
        this.jinbi = jinbi;
    }
    public String getLoginname() {
        return this.loginname;
    }
    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }
    public String getMessagealert() {
        return this.messagealert;
    }
    public void setMessagealert(String messagealert) {
        this.messagealert = messagealert;
    }
    public String getMi() {
        return this.mi;
    }
    public void setMi(String mi) {
        this.mi = mi;
    }
    public String getNearfunction() {
        return this.nearfunction;
    }
    public void setNearfunction(String nearfunction) {
        this.nearfunction = nearfunction;
    }
    public String getOnlinestatus() {
        return this.onlinestatus;
    }
    public void setOnlinestatus(String onlinestatus) {
        this.onlinestatus = onlinestatus;
    }
    public String getPassword() {
        return this.password;
    }
    public void setPassword(String password) {
        this.password = password;
    }
    /**
     * Like every String getter here, it returns the stored reference, or null if the field was
     * never set.
     */
    public String getPic() {
        return this.pic;
    }
    public void setPic(String pic) {
        this.pic = pic;
    }
    public String getSex() {
        return this.sex;
    }
    public void setSex(String sex) {
        this.sex = sex;
    }
    public String getShipinstate() {
        return this.shipinstate;
    }
    public void setShipinstate(String shipinstate) {
        this.shipinstate = shipinstate;
    }
    public String getShipinzb() {
        return this.shipinzb;
    }
    public void setShipinzb(String shipinzb) {
        this.shipinzb = shipinzb;
    }
    /**
     * Reads states, not status; the two names differ by one letter, so check which one a caller
     * needs.
     */
    public int getStates() {
        return this.states;
    }
    public void setStates(int states) {
        this.states = states;
    }
    /**
     * Reads status. It is separate from getStates, and a value set through one never shows up
     * through the other.
     */
    public int getStatus() {
        return this.status;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public String getTeenagers() {
        return this.teenagers;
    }
    public void setTeenagers(String teenagers) {
        this.teenagers = teenagers;
    }
    public String getUsercode() {
        return this.usercode;
    }
    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }
    public String getYinpinzb() {
        return this.yinpinzb;
    }
    public void setYinpinzb(String yinpinzb) {
        this.yinpinzb = yinpinzb;
    }
    public String getAddress() {
        return this.address;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public String getXingxiang() {
        return this.xingxiang;
    }
    public void setXingxiang(String xingxiang) {
        this.xingxiang = xingxiang;
    }
    public String getBirthday() {
        return this.birthday;
    }
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
    public String getMysign() {
        return this.mysign;
    }
    public void setMysign(String mysign) {
        this.mysign = mysign;
    }
    public String getNick() {
        return this.nick;
    }
    public void setNick(String nick) {
        this.nick = nick;
    }
    /**
     * Returns 0 both before setUserId is called and after setUserId(0).
     */
    public int getUserId() {
        return this.userId;
    }
    public void setUserId(int userId) {
        this.userId = userId;
    }
    /**
     * Returns 0 until a value is set; there is no separate unset marker.
     */
    public int getTengxuncode() {
        return this.tengxuncode;
    }
    public void setTengxuncode(int tengxuncode) {
        this.tengxuncode = tengxuncode;
    }
    public int getFansnum() {
        return this.fansnum;
    }
    public void setFansnum(int fansnum) {
        this.fansnum = fansnum;
    }
    public String getLat() {
        return this.lat;
    }
    public void setLat(String lat) {
        this.lat = lat;
    }
    public String getLon() {
        return this.lon;
    }
    public void setLon(String lon) {
        this.lon = lon;
    }
    public String getBiaoqianname() {
        return this.biaoqianname;
    }
    public void setBiaoqianname(String biaoqianname) {
        this.biaoqianname = biaoqianname;
    }
    public String getNianshouru() {
        return this.nianshouru;
    }
    public void setNianshouru(String nianshouru) {
        this.nianshouru = nianshouru;
    }
    public String getShengao() {
        return this.shengao;
    }
    public void setShengao(String shengao) {
        this.shengao = shengao;
    }
    public String getTizhong() {
        return this.tizhong;
    }
    public void setTizhong(String tizhong) {
        this.tizhong = tizhong;
    }
    public String getZhiyename() {
        return this.zhiyename;
    }
    public void setZhiyename(String zhiyename) {
        this.zhiyename = zhiyename;
    }
    /**
     * No range check is applied; whatever int was last given is returned.
     */
    public int getIsguizu() {
        return this.isguizu;
    }
    public void setIsguizu(int isguizu) {
        this.isguizu = isguizu;
    }
    public String getMedal() {
        return this.medal;
    }
    public void setMedal(String medal) {
        this.medal = medal;
    }
    public String getGuizutime() {
        return this.guizutime;
    }
    public void setGuizutime(String guizutime) {
        this.guizutime = guizutime;
    }
    public int getNobleid() {
        return this.nobleid;
    }
    public void setNobleid(int nobleid) {
        this.nobleid = nobleid;
    }
    /**
     * Field with an existing inline comment above; the accessor adds no conversion and returns
     * null if the field was never set.
     */
    public String getHeadWear() {
        return this.headWear;
    }
    public void setHeadWear(String headWear) {
        this.headWear = headWear;
    }
    /**
     * A plain int: it is not incremented here, so a caller that wants to add one must read it,
     * add, and set it again.
     */
    public int getRoomcollectnum() {
        return this.roomcollectnum;
    }
    public void setRoomcollectnum(int roomcollectnum) {
        // Overwrites the stored count; a negative argument is accepted.
        this.roomcollectnum = roomcollectnum;
    }
    public int getIswanshan() {
        return this.iswanshan;
    }
    public void setIswanshan(int iswanshan) {
        this.iswanshan = iswanshan;
    }
    public int getIssendimg() {
        return this.issendimg;
    }
    public void setIssendimg(int issendimg) {
        this.issendimg = issendimg;
    }
    public String getMinimgmoney() {
        return this.minimgmoney;
    }
    public void setMinimgmoney(String minimgmoney) {
        this.minimgmoney = minimgmoney;
    }
    public String getUserfangkenum() {
        return this.userfangkenum;
    }
    public void setUserfangkenum(String userfangkenum) {
        this.userfangkenum = userfangkenum;
    }
    public String getFangkenum() {
        return this.fangkenum;
    }
    public void setFangkenum(String fangkenum) {
        this.fangkenum = fangkenum;
    }
    public String getUserzujinum() {
        return this.userzujinum;
    }
    public void setUserzujinum(String userzujinum) {
        this.userzujinum = userzujinum;
    }
    public String getGonghuiid() {
        return this.gonghuiid;
    }
    public void setGonghuiid(String gonghuiid) {
        this.gonghuiid = gonghuiid;
    }
    public String getWxhao() {
        return this.wxhao;
    }
    public void setWxhao(String wxhao) {
        this.wxhao = wxhao;
    }
    /**
     * This flag is a String, unlike isvip and isguizu, which are int. Compare it with equals,
     * because == on Strings tests reference identity and can be false for equal text.
     */
    public String getIsbangdingwx() {
        return this.isbangdingwx;
    }
    public void setIsbangdingwx(String isbangdingwx) {
        this.isbangdingwx = isbangdingwx;
    }
    /**
     * Compare with ==, since the field is a primitive int.
     */
    public int getIsvip() {
        return this.isvip;
    }
    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }
    /**
     * Returned as int; combining it with a String amount such as diamonds needs that String parsed
     * first.
     */
    public int getJiesuomoney() {
        return this.jiesuomoney;
    }
    public void setJiesuomoney(int jiesuomoney) {
        this.jiesuomoney = jiesuomoney;
    }
    /**
     * Returns 0 when the bean comes from the empty constructor and the setter is never called.
     */
    public int getJiesuostate() {
        return this.jiesuostate;
    }
    public void setJiesuostate(int jiesuostate) {
        this.jiesuostate = jiesuostate;
    }
    /**
     * A String field; nothing here parses it into a date or time value.
     */
    public String getViptime() {
        return this.viptime;
    }
    public void setViptime(String viptime) {
        this.viptime = viptime;
    }
    /**
     * Returns the stored int as is; no other field changes it.
     */
    public int getNotDongtaiState() {
        return this.notDongtaiState;
    }
    public void setNotDongtaiState(int notDongtaiState) {
        this.notDongtaiState = notDongtaiState;
    }
    /**
     * Stored separately from isvip, and nothing here keeps the two consistent with each other.
     */
    public int getVipid() {
        return this.vipid;
    }
    public void setVipid(int vipid) {
        this.vipid = vipid;
    }
    /**
     * Last field, and matched by the last constructor parameter, so a call with one argument
     * missing fails to compile rather than shifting values.
     */
    public int getGonghuitxcode() {
        return this.gonghuitxcode;
    }
    /**
     * Like every setter here it stores one field only and returns nothing, so setters cannot be
     * chained.
     */
    public void setGonghuitxcode(int gonghuitxcode) {
        this.gonghuitxcode = gonghuitxcode;
    }
}
