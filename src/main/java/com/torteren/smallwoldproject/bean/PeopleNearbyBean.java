/*
 * Carries a paged list response: msg, a numeric code, count, page and error, plus a list of
 * DataEntity rows with nick, icon, address and many integer flags. Both the outer bean and its
 * rows implement Serializable, so the whole bean can be written through Java serialization,
 * including the list as long as the list object is serializable itself. Getters return stored
 * values unchanged. Unset ints read as 0, and unset Strings and the list read as null.
 */
package com.torteren.smallwoldproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 附近视频，表世界
 */

public class PeopleNearbyBean implements Serializable{

    /**
     * Unlike the String envelope of the skills bean, code, count, page and error are ints here, so
     * an absent value reads as 0 and cannot be told apart from a real 0.
     */
    private String msg;
    private int code;
    private int count;
    private int page;
    private int error;

    /**
     * No serialVersionUID is declared, so the JVM derives one from each class's shape. Adding,
     * removing or retyping a field makes earlier serialized copies fail to read back with
     * InvalidClassException.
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
     * Non-static inner class: each entry keeps a reference to its outer bean. It
     * implements Serializable, as does the outer bean.
     */
    public class DataEntity implements Serializable {
        /**
         * Each row holds a hidden reference to its outer bean, so serializing a single DataEntity
         * also writes the enclosing PeopleNearbyBean and its whole data list.
         */
        private String address;
        private int usersex;
        private String endonlinedate;
        private String shengao;
        private String xingzuo;
        private String toushi;
        private int texcode;
        private String medal;
        private String usernick;
        private String zhanshiimg;
        private String usericon;
        private int age;
        private String qianming;
        /**
         * juli is a String, so sorting rows by it as text compares character by character and puts
         * "10" before "9"; numeric order needs parsing.
         */
        private String juli;
        /**
         * userid is an int here, while the skills bean keeps userid as a String.
         */
        private int userid;
        private int shipinstate;
        private int vipid;
        private int isvip;
        private int onlinestatus;
        private int usercode;

        /**
         * isguizu, status and guanzhuState are plain ints that default to 0 until set, so a row
         * built without them reads 0 for each.
         */
        private int isguizu;
        private int status;
        private int guanzhuState;

        public int getGuanzhuState() {
            return guanzhuState;
        }

        public void setGuanzhuState(int guanzhuState) {
            this.guanzhuState = guanzhuState;
        }

        public int getIsguizu() {
            return isguizu;
        }

        public void setIsguizu(int isguizu) {
            this.isguizu = isguizu;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUsersex() {
            return usersex;
        }

        public void setUsersex(int usersex) {
            this.usersex = usersex;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public int getVipid() {
            return vipid;
        }

        public void setVipid(int vipid) {
            this.vipid = vipid;
        }

        public int getIsvip() {
            return isvip;
        }

        public void setIsvip(int isvip) {
            this.isvip = isvip;
        }

        public String getEndonlinedate() {
            return endonlinedate;
        }

        public void setEndonlinedate(String endonlinedate) {
            this.endonlinedate = endonlinedate;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getQianming() {
            return qianming;
        }

        public void setQianming(String qianming) {
            this.qianming = qianming;
        }

        public String getShengao() {
            return shengao;
        }

        public void setShengao(String shengao) {
            this.shengao = shengao;
        }

        public void setXingzuo(String xingzuo) {
            this.xingzuo = xingzuo;
        }

        public void setToushi(String toushi) {
            this.toushi = toushi;
        }

        public void setTexcode(int texcode) {
            this.texcode = texcode;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

        public void setUsernick(String usernick) {
            this.usernick = usernick;
        }

        public void setZhanshiimg(String zhanshiimg) {
            this.zhanshiimg = zhanshiimg;
        }

        public void setUsericon(String usericon) {
            this.usericon = usericon;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getJuli() {
            return juli;
        }

        public void setJuli(String juli) {
            this.juli = juli;
        }

        public String getXingzuo() {
            return xingzuo;
        }

        public int getShipinstate() {
            return shipinstate;
        }

        public void setShipinstate(int shipinstate) {
            this.shipinstate = shipinstate;
        }

        public int getOnlinestatus() {
            return onlinestatus;
        }

        public void setOnlinestatus(int onlinestatus) {
            this.onlinestatus = onlinestatus;
        }

        public int getUsercode() {
            return usercode;
        }

        public void setUsercode(int usercode) {
            this.usercode = usercode;
        }

        /**
         * From here on, getters return the String references or int values exactly as stored, with
         * no formatting or default text, so the caller must handle null Strings before display.
         */
        public String getToushi() {
            return toushi;
        }

        public int getTexcode() {
            return texcode;
        }

        public String getMedal() {
            return medal;
        }

        public String getUsernick() {
            return usernick;
        }

        public String getZhanshiimg() {
            return zhanshiimg;
        }

        public String getUsericon() {
            return usericon;
        }

        public int getAge() {
            return age;
        }
    }
}
