/*
 * Holds code, error, msg, count and page beside a list of nested DataBean records. Each record is
 * a wide, flat set of int and String fields with a getter and setter per field. Nothing validates,
 * converts or derives values: setters store them and getters return them as given, in any call
 * order. The nested class has its own code field typed String, independent of the outer int code,
 * so the two can carry different values and are read through different getters. Until set, ints
 * read 0, and Strings and data read null.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

public class SearchUserDataBean {

    private int code;
    private int error;
    private String msg;
    private int count;
    private int page;
    /**
     * setData keeps the caller's list itself and getData returns it, so the bean and its caller
     * share one mutable list. It is null until set, and duplicate entries are kept.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so entries are built without an outer SearchUserDataBean. No equals is defined, so
     * equality falls back to object identity.
     */
    public static class DataBean {

        private int id;
        private int usercode;
        private int sex;
        private String nick;
        private int giftfunction;
        private int nearfunction;
        /**
         * shengao and tizhong are Strings, not numbers. No parsing happens, so any arithmetic on
         * them is the caller's job.
         */
        private String shengao;
        private String tizhong;
        private String pic;
        private int states;
        private String mysign;
        private int teenagers;
        /**
         * lat and lon are held as text, unparsed and unvalidated, so a value that is not a number
         * is stored and returned without complaint.
         */
        private String lat;
        private String lon;
        private String address;
        /**
         * zhiyecode and zhiyename are set separately, and nothing keeps the name matching the
         * code.
         */
        private int zhiyecode;
        private String zhiyename;
        private int nobleid;
        private String nianshouru;
        /**
         * freetime is a bare int with no unit or time format attached, and it is returned exactly
         * as set.
         */
        private int freetime;
        private int messagealert;
        private int shipinzb;
        private int yinpinzb;
        private String loginname;
        private int onlinestatus;
        /**
         * createtime, like guizutime below, is raw text; no date type or parsing is involved.
         */
        private String createtime;
        private String invitationcode;
        /**
         * roomcollectnum is a stored value, not a count taken from any list, so it changes only
         * through its setter.
         */
        private int roomcollectnum;
        /**
         * iswanshan and isguizu are ints rather than booleans, so any int, not only 0 and 1, is
         * accepted and returned.
         */
        private int iswanshan;
        private int isguizu;
        private String guizutime;
        private int guanzhu;
        /**
         * fansnum, fansnumall, dongtai and dongtaiall are separate ints. None is computed from
         * another, and an unset one reads 0.
         */
        private int fansnum;
        private int dongtai;
        private int dongtaiall;
        private int fansnumall;
        private int status;
        private String xingxiang;

        private int shipinstate;
        /**
         * Typed String rather than int, so values are compared as text; for example "07" and "7"
         * are different values.
         */
        private String biaoqianid;//标签id	biaoqianid
        private String biaoqianname;//标签名称	biaoqianname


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

        /**
         * Returns the nested String code, not the outer bean's int code. For an entry whose code
         * was never set this returns null, whereas the outer getCode would return 0.
         */
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Declared after its accessors, which Java allows regardless of position. This String
         * field is unrelated to the outer int code despite the shared name.
         */
        private String code;

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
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

        public int getFreetime() {
            return freetime;
        }

        public void setFreetime(int freetime) {
            this.freetime = freetime;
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

        public int getIsguizu() {
            return isguizu;
        }

        public void setIsguizu(int isguizu) {
            this.isguizu = isguizu;
        }

        public int getIswanshan() {
            return iswanshan;
        }

        public void setIswanshan(int iswanshan) {
            this.iswanshan = iswanshan;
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

        public int getNearfunction() {
            return nearfunction;
        }

        public void setNearfunction(int nearfunction) {
            this.nearfunction = nearfunction;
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

        /**
         * teenagers accepts any int with no range check, and an unset value reads 0.
         */
        public int getTeenagers() {
            return teenagers;
        }

        public void setTeenagers(int teenagers) {
            this.teenagers = teenagers;
        }

        public int getUsercode() {
            return usercode;
        }

        public void setUsercode(int usercode) {
            this.usercode = usercode;
        }

        public int getYinpinzb() {
            return yinpinzb;
        }

        public void setYinpinzb(int yinpinzb) {
            this.yinpinzb = yinpinzb;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getGuizutime() {
            return guizutime;
        }

        public void setGuizutime(String guizutime) {
            this.guizutime = guizutime;
        }

        public String getMysign() {
            return mysign;
        }

        public void setMysign(String mysign) {
            this.mysign = mysign;
        }

        public String getNianshouru() {
            return nianshouru;
        }

        public void setNianshouru(String nianshouru) {
            this.nianshouru = nianshouru;
        }

        /**
         * nobleid and isguizu are independent ints, so setting one does not change the other.
         */
        public int getNobleid() {
            return nobleid;
        }

        public void setNobleid(int nobleid) {
            this.nobleid = nobleid;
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

        public String getXingxiang() {
            return xingxiang;
        }

        public void setXingxiang(String xingxiang) {
            this.xingxiang = xingxiang;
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
         * invitationcode is held as text and returned unchanged; no format or uniqueness is
         * checked here.
         */
        public String getInvitationcode() {
            return invitationcode;
        }

        public void setInvitationcode(String invitationcode) {
            this.invitationcode = invitationcode;
        }
    }
}
