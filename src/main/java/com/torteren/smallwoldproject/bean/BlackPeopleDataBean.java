/*
 * Holds a response with a status code, a message and a list of blacklisted users; each user has an
 * id, a picture, a nickname, a sex value and a signature. The entry has the same fields as
 * BannedListBean's entry plus qianming, but the two are separate types and cannot be used in place
 * of each other.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * Blacklisted users.
 */
public class BlackPeopleDataBean {

    private int code;
    private String msg;
    /**
     * List of DataBean entries; null until set.
     */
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

    /**
     * One blacklisted user.
     */
    public static class DataBean {

        private int userid;
        private String pic;
        private String nick;
        /**
         * 1 male, 2 female.
         */
        private int sex;
        /**
         * Nothing here fills it in, so it is null unless set.
         */
        private String qianming;

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getQianming() {
            return qianming;
        }

        public void setQianming(String qianming) {
            this.qianming = qianming;
        }
    }
}
