/*
 * Holds a String msg, a list of DataEntity items and four more Strings, and each item keeps five
 * String values; every field in both classes is a String, including code, count, page, error and
 * userid, which are ints in LikeNotificationBean.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

public class MineFangKeBean {

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Because code is a String, comparisons must use equals or parse the value to an int; == on
     * Strings compares references, not text.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public String getCount() {
        return count;
    }

    public String getPage() {
        return page;
    }

    public String getError() {
        return error;
    }

    private String msg;
    private String code;
    private List<DataEntity> data;
    private String count;
    private String page;
    private String error;

    /**
     * Static nested class, so it can be created without an outer MineFangKeBean; its getters
     * return null for any field never set.
     */
    public static class DataEntity {
        /**
         * fangwentime is kept as text, so ordering items by it needs parsing unless every value
         * has the same fixed-width layout.
         */
        private String fangwentime;

        public void setUsersex(String usersex) {
            this.usersex = usersex;
        }

        public void setUsericon(String usericon) {
            this.usericon = usericon;
        }

        public void setUsernick(String usernick) {
            this.usernick = usernick;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setFangwentime(String fangwentime) {
            this.fangwentime = fangwentime;
        }

        public String getUsersex() {
            return usersex;
        }

        public String getUsericon() {
            return usericon;
        }

        public String getUsernick() {
            return usernick;
        }

        public String getUserid() {
            return userid;
        }

        public String getFangwentime() {
            return fangwentime;
        }

        private String usersex;
        private String usericon;
        private String usernick;
        private String userid;
    }
}
