/*
 * Plain data holder for a paged list response: msg, integer code, count, page and error, plus a
 * list of DataEntity records. Each record mixes int fields with Strings, and also holds a list of
 * image strings and a video URL string. Setters store values as given and getters hand back the
 * same references, with no checks, so unset Strings and lists read as null and unset ints read as
 * 0.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

public class DyNamicListDataBean {

    private String msg;
    /**
     * Primitive int: a missing code reads as 0.
     */
    private int code;
    /**
     * setData keeps the caller's list and getData returns that same list, so changes through
     * either are shared; null until set.
     */
    private List<DataEntity> data;
    private int count;
    /**
     * page and count are stored as given, with no check against the list size.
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
     * Non-static inner class: each instance refers to an enclosing DyNamicListDataBean, so
     * creating one directly needs outer.new DataEntity().
     */
    public class DataEntity {
        private String city;
        /**
         * lon and lat are Strings, so parse them before any numeric use; either one can be set
         * without the other.
         */
        private String lon;
        private String pic;
        private int jiesuostate;
        private int userid;
        private String nick;
        private int dzstate;
        private String medal;
        private int liwunum;
        private int id;
        private String lat;
        /**
         * leixing is an int with no range check, defaulting to 0 when unset.
         */
        private int leixing;
        private int commentnum;
        private String toushi;
        private int zhuanfa;
        /**
         * createtime and fabuTime are two separate text fields; neither is parsed or checked
         * against the other.
         */
        private String createtime;
        private int guanzhuState;
        private int sex;
        private int givenum;
        private String message;
        /**
         * Whole-number amount, defaulting to 0; it is set independently of isshoufei, and the
         * class keeps no relation between them.
         */
        private int shoufeimoney;
        private int isshoufei;
        private String fabuTime;
        /**
         * Holds the caller's list reference, or null until setImageList is called; callers should
         * check for null before iterating.
         */
        private List<String> imageList;
        private int tengxuncode;
        private int status;
        /**
         * Plain String; reads as null when unset, with no URL format check.
         */
        private String videoUrl;

        /**
         * The videoUrl accessors come first and setLeixing precedes the other setters; member
         * order has no effect on behavior.
         */
        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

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

        public void setMedal(String medal) {
            this.medal = medal;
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

        public void setToushi(String toushi) {
            this.toushi = toushi;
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

        public void setFabuTime(String fabuTime) {
            this.fabuTime = fabuTime;
        }

        /**
         * The list is stored as given, not copied, so later changes by the caller show through
         * getImageList.
         */
        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public void setTengxuncode(int tengxuncode) {
            this.tengxuncode = tengxuncode;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Int getters return 0 for any field that was never set.
         */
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

        public String getMedal() {
            return medal;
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

        public String getToushi() {
            return toushi;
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

        public String getFabuTime() {
            return fabuTime;
        }

        /**
         * Returns the same list held by the record, or null; changes made through it alter the
         * record.
         */
        public List<String> getImageList() {
            return imageList;
        }

        public int getTengxuncode() {
            return tengxuncode;
        }

        /**
         * Returns status as set, 0 by default, with no range applied.
         */
        public int getStatus() {
            return status;
        }
    }
}
