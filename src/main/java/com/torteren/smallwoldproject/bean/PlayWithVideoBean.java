/*
 * Carries a paged list response: msg with int code, count, page and error, plus a list of
 * DataEntity posts. Each post holds nick, pic, a video URL, an image list, location strings and
 * int counters and flags. Getters return exactly what setters stored and nothing is derived, so
 * counters such as commentnum or givenum change only when a caller sets them. Unset ints read as
 * 0, and unset Strings and lists read as null.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * 一起玩视频和红娘牵线视频
 */

public class PlayWithVideoBean {

    private String msg;
    private int code;
    /**
     * count and page are ints set from outside; the bean does not check that page stays within
     * count or that either is positive.
     */
    private int count;
    private int page;
    private int error;

    /**
     * Null until setData is called; getData returns the same list, so a caller that appends to it
     * changes this bean's contents.
     */
    private List<DataEntity> data;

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
     * Non-static inner class, so every post is bound to one PlayWithVideoBean and must be built as
     * bean.new DataEntity() outside the class.
     */
    public class DataEntity {
        private int leixing;
        private String city;
        private String message;
        /**
         * videoUrl is stored as given; the bean neither checks its form nor handles null.
         */
        private String videoUrl;
        private int sex;
        /**
         * shoufeimoney is an int amount kept apart from isshoufei. The bean does not tie them, so
         * a nonzero amount can sit alongside isshoufei 0.
         */
        private int shoufeimoney;
        private int dzstate;
        private int isshoufei;
        private int jiesuostate;
        /**
         * createtime and fabuTime are two separate Strings with separate setters; neither is
         * computed from the other.
         */
        private String createtime;
        private int tengxuncode;
        private int commentnum;
        /**
         * juli is text, so sorting posts by it as Strings compares character by character and puts
         * "10" before "9".
         */
        private String juli;
        private int givenum;
        private String medal;
        private int id;
        private int zhuanfa;
        private int userid;
        private String fabuTime;
        private int guanzhuState;
        /**
         * lon and lat are Strings, so Double.parseDouble is needed before any distance math, and
         * it throws on null or malformed text.
         */
        private String lon;
        private String lat;
        private String toushi;
        private int status;
        private String pic;
        private String nick;
        /**
         * imageList is null until set, and the getter returns the stored list itself, so check for
         * null before iterating.
         */
        private List<String> imageList;

        public int getLeixing() {
            return leixing;
        }

        public void setLeixing(int leixing) {
            this.leixing = leixing;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getJiesuostate() {
            return jiesuostate;
        }

        public void setJiesuostate(int jiesuostate) {
            this.jiesuostate = jiesuostate;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public int getDzstate() {
            return dzstate;
        }

        public void setDzstate(int dzstate) {
            this.dzstate = dzstate;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getMedal() {
            return medal;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

        public int getLiwunum() {
            return liwunum;
        }

        public void setLiwunum(int liwunum) {
            this.liwunum = liwunum;
        }

        /**
         * liwunum is declared between its accessors; Java field order has no effect, and it
         * defaults to 0 like the other ints.
         */
        private int liwunum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public int getCommentnum() {
            return commentnum;
        }

        public void setCommentnum(int commentnum) {
            this.commentnum = commentnum;
        }

        public String getToushi() {
            return toushi;
        }

        public void setToushi(String toushi) {
            this.toushi = toushi;
        }

        public int getZhuanfa() {
            return zhuanfa;
        }

        public void setZhuanfa(int zhuanfa) {
            this.zhuanfa = zhuanfa;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getGuanzhuState() {
            return guanzhuState;
        }

        public void setGuanzhuState(int guanzhuState) {
            this.guanzhuState = guanzhuState;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        /**
         * givenum and liwunum are distinct int fields with separate accessors, so reading one
         * never returns the other.
         */
        public int getGivenum() {
            return givenum;
        }

        public void setGivenum(int givenum) {
            this.givenum = givenum;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getShoufeimoney() {
            return shoufeimoney;
        }

        public void setShoufeimoney(int shoufeimoney) {
            this.shoufeimoney = shoufeimoney;
        }

        public int getIsshoufei() {
            return isshoufei;
        }

        public void setIsshoufei(int isshoufei) {
            this.isshoufei = isshoufei;
        }

        public String getJuli() {
            return juli;
        }

        public void setJuli(String juli) {
            this.juli = juli;
        }

        public String getFabuTime() {
            return fabuTime;
        }

        public void setFabuTime(String fabuTime) {
            this.fabuTime = fabuTime;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        /**
         * tengxuncode is a plain int with no range check and reads as 0 when unset.
         */
        public int getTengxuncode() {
            return tengxuncode;
        }

        public void setTengxuncode(int tengxuncode) {
            this.tengxuncode = tengxuncode;
        }

        /**
         * getStatus returns the int as set, or 0 when never assigned; no other method here reads
         * or changes it.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
