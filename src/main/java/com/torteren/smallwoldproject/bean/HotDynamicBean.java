/*
 * Holds a page of feed posts. The outer object keeps the int code, count, error and page plus a
 * String msg beside a List of DataEntity rows. Each row keeps one post's text, counters, location,
 * user fields and image list. Accessors only store and return values, so ints default to 0 and
 * objects to null until set, and lists are shared by reference rather than copied.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/*****
 *  首页热推动态
 * *****/
public class HotDynamicBean {


    /**
     * code : 1
     * count : 1
     * error : 0
     */

    private int code;
    private int count;
    /**
     * getData returns this same List reference. It is null until setData runs, so a page that was
     * never set reads as null, not as an empty list.
     */
    private List<DataEntity> data;
    private int error;
    private String msg;
    private int page;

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
     * Static nested, so rows can be built directly. Some fields, such as isshoufei, juli,
     * imageList, tengxuncode, status and liwunum, do not appear in the sample comment; they keep 0
     * or null when no setter is called.
     */
    public static class DataEntity {
        /**
         * city : 合肥
         * commentnum : 0
         * createtime : 2017-05-27 15:57:33
         * dzstate : 1
         * fabuTime : 一天前
         * givenum : 3
         * guanzhuState : 1
         * id : 250
         * leixing : 1
         * medal : official
         * message : toholy
         * shoufeimoney : 20
         * userid : 336
         * zhuanfa : 3
         */
        private int leixing;
        private String city;
        /**
         * lon and lat are Strings, so Double.parseDouble on them throws NumberFormatException on
         * bad text and NullPointerException while they are null.
         */
        private String lon;
        private String pic;
        private int jiesuostate;
        private int userid;
        private String nick;
        private int dzstate;
        private String medal;  // official
        private int id;
        private String lat;
        private int commentnum;
        private String toushi;
        private int zhuanfa;
        /**
         * createtime and fabuTime are two separate Strings, and the sample shows fabuTime as
         * relative text. Nothing here derives it from createtime, so updating one leaves the other
         * unchanged.
         */
        private String createtime;
        private int guanzhuState;

        /**
         * A method may sit before the field it writes, because Java resolves sex from the whole
         * class body; this ordering has no effect.
         */
        public void setSex(int sex) {
            this.sex = sex;
        }

        private int sex; // -1为保密，1为男，0为女
        private int givenum;
        private String message;
        /**
         * shoufeimoney and isshoufei are independent ints. The sample sets shoufeimoney to 20
         * without isshoufei, which stays 0 unless setIsshoufei is called, and no setter keeps the
         * two consistent.
         */
        private int shoufeimoney;
        private int isshoufei;
        private String juli;
        private String fabuTime;
        private List<String> imageList;
        private int tengxuncode;
        private int status;
        /**
         * liwunum and givenum are separate counters: the sample's givenum of 3 says nothing about
         * liwunum, and no method here adds or compares them.
         */
        private int liwunum;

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

        public String getMedal() {
            return medal;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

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

        /**
         * Returns the value stored by setSex, declared near the top of the class. It is 0 when
         * never set, so an unset row reads the same as a row explicitly set to 0.
         */
        public int getSex() {
            return sex;
        }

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

        /**
         * Returns the stored list itself, which may be null or empty, so index-based access needs
         * both a null check and a size check.
         */
        public List<String> getImageList() {
            return imageList;
        }

        /**
         * Keeps the caller's reference, so changes made to that list afterwards are visible
         * through getImageList.
         */
        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public int getTengxuncode() {
            return tengxuncode;
        }

        public void setTengxuncode(int tengxuncode) {
            this.tengxuncode = tengxuncode;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getLiwunum() {
            return liwunum;
        }

        /**
         * Stores the count as given; negative or other out-of-range values are accepted unchanged.
         */
        public void setLiwunum(int liwunum) {
            this.liwunum = liwunum;
        }
    }
}
