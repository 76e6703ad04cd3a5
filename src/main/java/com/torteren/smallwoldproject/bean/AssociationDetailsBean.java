/*
 * Plain data holder for a response made of msg, code, count and error plus a single nested
 * DataEntity record. Every field is a String, including code, count and error. Values go in only
 * through setters and come out through getters, with no validation or conversion, so any field
 * that was never set reads as null.
 */
package com.torteren.smallwoldproject.bean;

public class AssociationDetailsBean {

    private String msg;
    /**
     * code is text here, not a number: compare it with equals, or parse it first, before treating
     * it as a numeric status.
     */
    private String code;
    /**
     * Stays null until setData is called, so getData can return null and callers should check
     * before reading nested fields.
     */
    private DataEntity data;
    /**
     * count is also text; parse it before doing arithmetic or comparisons with it.
     */
    private String count;
    private String error;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getCount() {
        return count;
    }

    public String getError() {
        return error;
    }

    /**
     * Static nested class, so it can be created without an enclosing AssociationDetailsBean, as
     * new AssociationDetailsBean.DataEntity().
     */
    public static class DataEntity {

        /**
         * All fifteen fields are Strings, including id, userid, ghid and usercode, so numeric use
         * of any of them needs parsing by the caller.
         */
        private String ghname;
        private String ghimg;
        private String gonggao;
        private String id;
        private String userid;
        private String ghid;
        private String nick;
        private String pic;
        private String ghtxcode;
        private String shenqingnum;
        private String shangxian;
        private String renshu;
        private String jieshao;
        private String usercode;
        private String shenfen;

        /**
         * These two accessor pairs sit ahead of the rest; member order has no effect on behavior.
         */
        public String getUsercode() {
            return usercode;
        }

        public void setUsercode(String usercode) {
            this.usercode = usercode;
        }

        public String getShenfen() {
            return shenfen;
        }

        public void setShenfen(String shenfen) {
            this.shenfen = shenfen;
        }

        public void setGhname(String ghname) {
            this.ghname = ghname;
        }

        public void setGhimg(String ghimg) {
            this.ghimg = ghimg;
        }

        public void setGonggao(String gonggao) {
            this.gonggao = gonggao;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setGhid(String ghid) {
            this.ghid = ghid;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setGhtxcode(String ghtxcode) {
            this.ghtxcode = ghtxcode;
        }

        public void setShenqingnum(String shenqingnum) {
            this.shenqingnum = shenqingnum;
        }

        public void setShangxian(String shangxian) {
            this.shangxian = shangxian;
        }

        public void setRenshu(String renshu) {
            this.renshu = renshu;
        }

        public void setJieshao(String jieshao) {
            this.jieshao = jieshao;
        }

        /**
         * Each getter returns the stored reference unchanged, or null when the matching setter was
         * never called.
         */
        public String getGhname() {
            return ghname;
        }

        public String getGhimg() {
            return ghimg;
        }

        public String getGonggao() {
            return gonggao;
        }

        public String getId() {
            return id;
        }

        public String getUserid() {
            return userid;
        }

        public String getGhid() {
            return ghid;
        }

        public String getNick() {
            return nick;
        }

        public String getPic() {
            return pic;
        }

        public String getGhtxcode() {
            return ghtxcode;
        }

        public String getShenqingnum() {
            return shenqingnum;
        }

        public String getShangxian() {
            return shangxian;
        }

        public String getRenshu() {
            return renshu;
        }

        public String getJieshao() {
            return jieshao;
        }
    }
}
