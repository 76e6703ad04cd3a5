/*
 * Holds a String msg, four ints and a list of DataEntity items; each item keeps twenty-four values
 * behind a setter and getter, and imgList is the only collection among them. No accessor copies or
 * checks anything: a getter returns the very value or reference its setter last stored, or null or
 * 0 if that setter never ran.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

public class MessageFuJinBean {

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

    private String msg;
    private int code;
    /**
     * data is stored and returned as the same List reference; count and page are separate ints and
     * do not change when the list does.
     */
    private List<DataEntity> data;
    private int count;
    private int page;
    private int error;

    /**
     * Static nested class, so items can be built with new MessageFuJinBean.DataEntity() without an
     * outer instance.
     */
    public static class DataEntity {
        /**
         * endonlinedate is held as a String, so comparing or sorting items by it needs the caller
         * to parse it first.
         */
        public String getEndonlinedate() {
            return endonlinedate;
        }

        public void setEndonlinedate(String endonlinedate) {
            this.endonlinedate = endonlinedate;
        }

        public void setQianming(String qianming) {
            this.qianming = qianming;
        }

        public void setUsersex(int usersex) {
            this.usersex = usersex;
        }

        /**
         * isguizu, isvip, onlinestatus, shipinstate, guanzhuState and status are ints, not
         * booleans, so any int can be stored and read back; 0 is also what an item reports when
         * the setter was never called.
         */
        public void setIsguizu(int isguizu) {
            this.isguizu = isguizu;
        }

        public void setTexcode(int texcode) {
            this.texcode = texcode;
        }

        /**
         * tizhong, shengao, nianshouru and juli are Strings, not numbers, so sorting or comparing
         * items by them needs a parse; String.compareTo would put "10" before "9".
         */
        public void setTizhong(String tizhong) {
            this.tizhong = tizhong;
        }

        public void setUsericon(String usericon) {
            this.usericon = usericon;
        }

        public void setGuanzhuState(int guanzhuState) {
            this.guanzhuState = guanzhuState;
        }

        public void setShipinstate(int shipinstate) {
            this.shipinstate = shipinstate;
        }

        public void setUsernick(String usernick) {
            this.usernick = usernick;
        }

        public void setNianshouru(String nianshouru) {
            this.nianshouru = nianshouru;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setIsvip(int isvip) {
            this.isvip = isvip;
        }

        public void setShengao(String shengao) {
            this.shengao = shengao;
        }

        public void setZhiyename(String zhiyename) {
            this.zhiyename = zhiyename;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

        public void setOnlinestatus(int onlinestatus) {
            this.onlinestatus = onlinestatus;
        }

        public void setJuli(String juli) {
            this.juli = juli;
        }

        public void setUsercode(int usercode) {
            this.usercode = usercode;
        }

        public void setXingzuo(String xingzuo) {
            this.xingzuo = xingzuo;
        }

        /**
         * age is an int and reads 0 when unset, which cannot be told apart from a stored age of 0.
         */
        public void setAge(int age) {
            this.age = age;
        }

        /**
         * Stores the caller's list by reference; edits made to it afterwards, by the caller or
         * through getImgList, change what this item holds.
         */
        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setToushi(String toushi) {
            this.toushi = toushi;
        }

        public String getQianming() {
            return qianming;
        }

        public int getUsersex() {
            return usersex;
        }

        public int getIsguizu() {
            return isguizu;
        }

        public int getTexcode() {
            return texcode;
        }

        public String getTizhong() {
            return tizhong;
        }

        public String getUsericon() {
            return usericon;
        }

        public int getGuanzhuState() {
            return guanzhuState;
        }

        public int getShipinstate() {
            return shipinstate;
        }

        public String getUsernick() {
            return usernick;
        }

        public String getNianshouru() {
            return nianshouru;
        }

        public int getUserid() {
            return userid;
        }

        public int getIsvip() {
            return isvip;
        }

        public String getShengao() {
            return shengao;
        }

        public String getZhiyename() {
            return zhiyename;
        }

        public String getMedal() {
            return medal;
        }

        public int getOnlinestatus() {
            return onlinestatus;
        }

        public String getJuli() {
            return juli;
        }

        public int getUsercode() {
            return usercode;
        }

        public String getXingzuo() {
            return xingzuo;
        }

        public int getAge() {
            return age;
        }

        /**
         * Returns null when setImgList was never called, so check for null before iterating.
         */
        public List<String> getImgList() {
            return imgList;
        }

        public int getStatus() {
            return status;
        }

        public String getToushi() {
            return toushi;
        }

        private String endonlinedate;
        private String qianming;
        private int usersex;
        private int isguizu;
        private int texcode;
        private String tizhong;
        private String usericon;
        private int guanzhuState;

        private int shipinstate;
        private String usernick;
        private String nianshouru;
        private int userid;
        private int isvip;
        private String shengao;
        private String zhiyename;
        private String medal;
        private int onlinestatus;
        private String juli;
        private int usercode;
        private String xingzuo;
        private int age;
        private List<String> imgList;
        private int status;
        private String toushi;
    }
}
