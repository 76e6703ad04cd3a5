/*
 * Plain data holder for a paged list response: msg, integer code, count, page and error, plus a
 * list of DataEntity records. Setters store values as given and getters return them unchanged,
 * with no validation. Any int field that was never set reads as 0, and any String or list field
 * reads as null.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

public class CommentNoticeBean {

    private String msg;
    /**
     * Primitive int, so a missing value reads as 0 and cannot be told apart from a real 0.
     */
    private int code;
    /**
     * setData keeps the caller's list reference and getData returns that same list, so a change
     * made through either one is visible to both; null until set.
     */
    private List<DataEntity> data;
    private int count;
    /**
     * page is stored as given; nothing here checks it against count or against the list size.
     */
    private int page;
    private int error;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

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
     * Non-static inner class: each instance holds a reference to an enclosing CommentNoticeBean,
     * so code that builds one directly needs outer.new DataEntity().
     */
    public class DataEntity {
        /**
         * createtime is kept as text; no date parsing or format check happens here.
         */
        private String createtime;
        private String neirong;
        /**
         * id and the other int fields below default to 0 when unset.
         */
        private int id;
        private int state;
        private int dynamicuserid;
        private int userid;
        /**
         * pic, nick and dynamicimg are Strings and read as null when unset.
         */
        private String pic;
        private String nick;
        private int isfabu;
        private int sex;
        private int tongzhiuserid;
        private String dynamicimg;
        private int dynamicid;

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setNeirong(String neirong) {
            this.neirong = neirong;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setDynamicuserid(int dynamicuserid) {
            this.dynamicuserid = dynamicuserid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setIsfabu(int isfabu) {
            this.isfabu = isfabu;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setTongzhiuserid(int tongzhiuserid) {
            this.tongzhiuserid = tongzhiuserid;
        }

        public void setDynamicimg(String dynamicimg) {
            this.dynamicimg = dynamicimg;
        }

        public void setDynamicid(int dynamicid) {
            this.dynamicid = dynamicid;
        }

        /**
         * Getters return stored values as they are; String getters can return null.
         */
        public String getCreatetime() {
            return createtime;
        }

        public String getNeirong() {
            return neirong;
        }

        public int getId() {
            return id;
        }

        public int getState() {
            return state;
        }

        public int getDynamicuserid() {
            return dynamicuserid;
        }

        public int getUserid() {
            return userid;
        }

        public String getPic() {
            return pic;
        }

        public String getNick() {
            return nick;
        }

        public int getIsfabu() {
            return isfabu;
        }

        public int getSex() {
            return sex;
        }

        public int getTongzhiuserid() {
            return tongzhiuserid;
        }

        public String getDynamicimg() {
            return dynamicimg;
        }

        public int getDynamicid() {
            return dynamicid;
        }
    }
}
