/*
 * Holds a String msg, four ints and a list of DataEntity items, each item keeping twelve values,
 * four Strings and eight ints, behind plain setters and getters. The outer count and page are
 * stored apart from the list, so nothing here keeps count equal to the list's size.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

public class LikeNotificationBean {

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Keeps the caller's list object itself; later edits to that list show through getData, and
     * getData returns null until this has been called.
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

    private String msg;
    private int code;
    private List<DataEntity> data;
    private int count;
    private int page;
    private int error;

    /**
     * Not static, so each DataEntity belongs to an enclosing LikeNotificationBean and has to be
     * created as outer.new DataEntity(); unlike MessageFuJinBean.DataEntity, it keeps a hidden
     * reference to that outer object.
     */
    public class DataEntity {
        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setDynamicid(int dynamicid) {
            this.dynamicid = dynamicid;
        }

        public void setDynamicuserid(int dynamicuserid) {
            this.dynamicuserid = dynamicuserid;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setDynamicimg(String dynamicimg) {
            this.dynamicimg = dynamicimg;
        }

        public void setIsfabu(int isfabu) {
            this.isfabu = isfabu;
        }

        public void setTongzhiuserid(int tongzhiuserid) {
            this.tongzhiuserid = tongzhiuserid;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getNick() {
            return nick;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getDynamicid() {
            return dynamicid;
        }

        public int getDynamicuserid() {
            return dynamicuserid;
        }

        public int getSex() {
            return sex;
        }

        public String getDynamicimg() {
            return dynamicimg;
        }

        public int getIsfabu() {
            return isfabu;
        }

        public int getTongzhiuserid() {
            return tongzhiuserid;
        }

        public int getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public int getState() {
            return state;
        }

        public int getUserid() {
            return userid;
        }

        private String nick;
        private String createtime;
        /**
         * dynamicid, dynamicuserid, tongzhiuserid and userid are separate ints; nothing here
         * relates them, and each reads 0 when unset.
         */
        private int dynamicid;
        private int dynamicuserid;
        private int sex;
        private String dynamicimg;
        /**
         * isfabu is an int rather than a boolean, so any int, not only 0 and 1, can be stored and
         * read back; code that treats it as a flag must decide what other values mean to it.
         */
        private int isfabu;
        private int tongzhiuserid;
        private int id;
        private String pic;
        private int state;
        private int userid;
    }
}
