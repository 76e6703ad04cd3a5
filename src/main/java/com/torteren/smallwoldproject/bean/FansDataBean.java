/*
 * Holds one reply of code, msg and a list of DataBean entries, one per fan, each with userid,
 * usericon, usernick, qianming, usersex and guanzhu. The fields are plain storage with no checks,
 * and callers read them directly through the getters. The list returned is the stored reference,
 * not a copy.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * The user's fans.
 */
public class FansDataBean {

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
         * userid and usersex are primitive ints, so a value missing from an entry reads as 0
         * rather than null.
         */
        private int userid;
        private String usericon;
        private String usernick;
        /**
         * May be null.
         */
        private String qianming;
        private int usersex;
        /**
         * Whether the user follows this fan back.
         */
        private boolean guanzhu;

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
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

        public String getQianming() {
            return qianming;
        }

        public void setQianming(String qianming) {
            this.qianming = qianming;
        }

        public int getUsersex() {
            return usersex;
        }

        public void setUsersex(int usersex) {
            this.usersex = usersex;
        }

        /**
         * guanzhu is a primitive boolean, so an entry that never had it set reads as false.
         */
        public boolean isGuanzhu() {
            return guanzhu;
        }

        public void setGuanzhu(boolean guanzhu) {
            this.guanzhu = guanzhu;
        }
    }
}
