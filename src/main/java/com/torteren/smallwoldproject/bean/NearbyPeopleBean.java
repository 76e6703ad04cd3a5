/*
 * Holds a code, a message and a list of DataBean entries, each describing one user: two int ids,
 * icon, nickname, sex, online status, medal, age and three free-text profile strings. Getters and
 * setters only move values in and out, the list is kept by reference, and nothing checks the int
 * codes against the values named in the field notes, so any other number passes through untouched.
 * A missing onlinestatus reads 0, the same number the field note gives one of its states, so
 * absence and that state look alike.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * People nearby (NearbyPeopleActivity).
 */
public class NearbyPeopleBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * userid and texcode are separate ints; nothing here links one to the other.
         */
        private int userid;
        /**
         * Tencent IM id of the user.
         */
        private int texcode;
        private String usericon;
        private String usernick;
        /**
         * 1 male, 2 female.
         */
        private int usersex;
        /**
         * 0 live, 1 online.
         */
        private int onlinestatus;
        private String medal;
        /**
         * age reads 0 when never set, which cannot be told apart from a real value of 0.
         */
        private int age;
        private String zhiyename;
        /**
         * nianshouru is a String, not a number, so any range or amount in it must be parsed by the
         * caller.
         */
        private String nianshouru;
        private String qianming;

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public int getTexcode() {
            return texcode;
        }

        public void setTexcode(int texcode) {
            this.texcode = texcode;
        }

        public String getUsericon() {
            return usericon;
        }

        public void setUsericon(String usericon) {
            this.usericon = usericon;
        }

        public String getUsernick() {
            return usernick;
        }

        public void setUsernick(String usernick) {
            this.usernick = usernick;
        }

        public int getUsersex() {
            return usersex;
        }

        public void setUsersex(int usersex) {
            this.usersex = usersex;
        }

        public int getOnlinestatus() {
            return onlinestatus;
        }

        public void setOnlinestatus(int onlinestatus) {
            this.onlinestatus = onlinestatus;
        }

        public String getMedal() {
            return medal;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getZhiyename() {
            return zhiyename;
        }

        public void setZhiyename(String zhiyename) {
            this.zhiyename = zhiyename;
        }

        public String getNianshouru() {
            return nianshouru;
        }

        public void setNianshouru(String nianshouru) {
            this.nianshouru = nianshouru;
        }

        public String getQianming() {
            return qianming;
        }

        public void setQianming(String qianming) {
            this.qianming = qianming;
        }
    }
}
