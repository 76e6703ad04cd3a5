/*
 * Holds three int fields, code, count and error, plus one nested DataEntity record, and offers
 * only plain getters and setters. DataEntity carries a flat set of int, String and list values for
 * one item. Every accessor simply reads or writes its own field, so no value is derived, checked
 * or kept consistent with another. Until a setter runs, int fields read as 0 and object fields as
 * null, so a caller cannot tell an unset int from one set to 0.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

public class DynamicDetailXQBean {

    /**
     * code, count and error are independent, and no method compares or combines them, so any
     * meaning given to their values lives with the caller.
     */
    private int code;
    /**
     * Stays null until setData is called, so readers of getData must handle null before calling
     * any DataEntity getter.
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
     * Non-static inner class, so each instance is bound to an enclosing DynamicDetailXQBean and
     * must be created as outer.new DataEntity(); an outer object is needed even though no field of
     * it is read here.
     */
    public class DataEntity {

        private String city;
        private int commentnum;
        private String createtime;
        private int dzstate;
        /**
         * fabuTime and createtime are independent Strings, and neither is parsed or derived from
         * the other.
         */
        private String fabuTime;
        private int givenum;
        private int guanzhuState;
        private int id;
        private int isshoufei;
        private int jiesuostate;
        /**
         * juli, lat and lon are kept as Strings exactly as set, with no parsing or range check, so
         * code that needs numbers must convert them and handle a null or malformed value itself.
         */
        private String juli;
        private String lat;
        private int leixing;
        private int liwunum;
        private String lon;
        private String message;
        private String nick;
        private String pic;
        /**
         * plcount and commentnum are two separate fields with separate setters, and setting one
         * never updates the other.
         */
        private int plcount;
        private int sex;
        private int shoufeimoney;
        private int status;
        private int tengxuncode;
        private int userid;
        private String videoUrl;
        private int zhuanfa;
        /**
         * Holds the very List passed to setImageList, not a copy, so later changes the caller
         * makes to that list show through getImageList; the value is null until set.
         */
        private List<String> imageList;

        public void setLeixing(int leixing) {
            this.leixing = leixing;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setJiesuostate(int jiesuostate) {
            this.jiesuostate = jiesuostate;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setDzstate(int dzstate) {
            this.dzstate = dzstate;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setLiwunum(int liwunum) {
            this.liwunum = liwunum;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setCommentnum(int commentnum) {
            this.commentnum = commentnum;
        }

        public void setZhuanfa(int zhuanfa) {
            this.zhuanfa = zhuanfa;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setGuanzhuState(int guanzhuState) {
            this.guanzhuState = guanzhuState;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setGivenum(int givenum) {
            this.givenum = givenum;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setShoufeimoney(int shoufeimoney) {
            this.shoufeimoney = shoufeimoney;
        }

        public void setIsshoufei(int isshoufei) {
            this.isshoufei = isshoufei;
        }

        public void setJuli(String juli) {
            this.juli = juli;
        }

        public void setFabuTime(String fabuTime) {
            this.fabuTime = fabuTime;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public void setTengxuncode(int tengxuncode) {
            this.tengxuncode = tengxuncode;
        }

        public void setPlcount(int plcount) {
            this.plcount = plcount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getLeixing() {
            return leixing;
        }

        public String getCity() {
            return city;
        }

        public String getLon() {
            return lon;
        }

        public String getPic() {
            return pic;
        }

        public int getJiesuostate() {
            return jiesuostate;
        }

        public int getUserid() {
            return userid;
        }

        public String getNick() {
            return nick;
        }

        public int getDzstate() {
            return dzstate;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public int getLiwunum() {
            return liwunum;
        }

        public int getId() {
            return id;
        }

        public String getLat() {
            return lat;
        }

        public int getCommentnum() {
            return commentnum;
        }

        public int getZhuanfa() {
            return zhuanfa;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getGuanzhuState() {
            return guanzhuState;
        }

        public int getSex() {
            return sex;
        }

        public int getGivenum() {
            return givenum;
        }

        public String getMessage() {
            return message;
        }

        public int getShoufeimoney() {
            return shoufeimoney;
        }

        public int getIsshoufei() {
            return isshoufei;
        }

        public String getJuli() {
            return juli;
        }

        public String getFabuTime() {
            return fabuTime;
        }

        /**
         * Returns the stored reference itself, so a caller that changes the returned list changes
         * this object's state too.
         */
        public List<String> getImageList() {
            return imageList;
        }

        public int getTengxuncode() {
            return tengxuncode;
        }

        public int getPlcount() {
            return plcount;
        }

        public int getStatus() {
            return status;
        }
    }
}
