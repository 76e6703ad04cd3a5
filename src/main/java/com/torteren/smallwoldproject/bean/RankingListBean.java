/*
 * Models a paged list response with plain fields msg, code, page, error and count, plus a data
 * list of DataEntity rows that carry user, gift and status values. No serialization annotations
 * are present, so any name-based mapping must match the field names exactly. The setters store
 * values and the getters return them as they are; none validates or copies, so getData hands back
 * the same list object that setData received.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

public class RankingListBean {

    private String msg;
    private int code;
    /**
     * page, count and the size of data are stored separately and nothing here ties them together,
     * so callers must not assume that count equals getData().size().
     */
    private int page;
    private int error;
    private int count;
    /**
     * Stays null until setData is called or a mapper fills it, so callers see a missing list as
     * null and an empty one as a list of size 0.
     */
    private List<DataEntity> data;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getData.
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
     * DataEntity is an inner, non-static class, so every instance is tied to an enclosing
     * RankingListBean; creating one directly needs outerBean.new DataEntity().
     */
    public class DataEntity {

        /**
         * An int field that is never set reads as 0 and a String field as null, so a real 0 cannot
         * be told apart from an absent value through these getters.
         */
        private int leixing;
        private int isguizu;
        /**
         * createtime is kept as a String and is never parsed here, so any date handling is left to
         * the caller.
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

        /**
         * Each getter returns the stored field with no conversion; for example, a row whose
         * leixing was never set returns 0.
         */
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
