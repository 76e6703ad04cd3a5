/*
 * Holds a paged list response whose DataEntity records each carry user-prefixed fields, a
 * fangwentime string and a boolean guanzhu. Like the other beans here, it only stores values, with
 * no checks, and unset fields keep their Java defaults.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

public class MineRoomBean {
    private String msg;
    private int code;
    /**
     * Null until setData runs; getData() returns the stored list itself, not a copy.
     */
    private List<DataEntity> data;
    private int count;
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
     * Static nested, so records can be created without a MineRoomBean instance.
     */
    public static class DataEntity {
        private int usersex;
        private String usericon;
        private String usernick;
        /**
         * usercode is an int here; the field of the same name in MinePersonalBean.DataBean is a
         * String.
         */
        private int usercode;
        private int userid;
        private String fangwentime;
        /**
         * This is the only boolean field among these beans' records. It defaults to false, so an
         * unset value reads the same as an explicit false.
         */
        private boolean guanzhu;

        public void setUsersex(int usersex) {
            this.usersex = usersex;
        }

        public void setUsericon(String usericon) {
            this.usericon = usericon;
        }

        public void setUsernick(String usernick) {
            this.usernick = usernick;
        }

        public void setUsercode(int usercode) {
            this.usercode = usercode;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setFangwentime(String fangwentime) {
            this.fangwentime = fangwentime;
        }

        public void setGuanzhu(boolean guanzhu) {
            this.guanzhu = guanzhu;
        }

        public int getUsersex() {
            return usersex;
        }

        public String getUsericon() {
            return usericon;
        }

        public String getUsernick() {
            return usernick;
        }

        public int getUsercode() {
            return usercode;
        }

        public int getUserid() {
            return userid;
        }

        public String getFangwentime() {
            return fangwentime;
        }

        /**
         * The boolean getter uses the is-prefix form, isGuanzhu rather than getGuanzhu, so code or
         * tools that look for a get-method by name will not find one.
         */
        public boolean isGuanzhu() {
            return guanzhu;
        }
    }
}
