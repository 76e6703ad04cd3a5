/*
 * Holds a response with a status code, a message and the comments on a post. Each comment carries
 * its author's id, picture, nickname and sex, its text and time, a like count with the current
 * user's like state, and a reply count with a list of replies given as nickname and text pairs.
 * The like fields are also rewritten locally after a like or unlike, so num and dzstate need to
 * change together. hfcount is the total number of replies and can be larger than hfList, which
 * holds only the first replies.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * Comments of a post, each with its first replies.
 */
public class DynamicPingLunBean {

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

    /**
     * One comment; id identifies the comment itself and userId identifies its author.
     */
    public static class DataBean {

        private int id;
        private int userId;
        private String pic;
        private String nick;
        private int sex;
        /**
         * Like count; changed locally after a like or unlike.
         */
        private int num;
        /**
         * 1 = liked by the current user, 2 = not liked.
         */
        private int dzstate;
        private String createtime;
        private String neirong;
        /**
         * Use this rather than hfList.size() when showing how many replies there are or checking
         * whether more exist beyond the list.
         */
        private int hfcount;
        private List<HfListBean> hfList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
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

        public int getNum() {
            return num;
        }

        /**
         * Keep this in step with dzstate: a like that moves dzstate from 2 to 1 goes with num
         * rising, for example from 3 to 4.
         */
        public void setNum(int num) {
            this.num = num;
        }

        public int getDzstate() {
            return dzstate;
        }

        public void setDzstate(int dzstate) {
            this.dzstate = dzstate;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getNeirong() {
            return neirong;
        }

        public void setNeirong(String neirong) {
            this.neirong = neirong;
        }

        public int getHfcount() {
            return hfcount;
        }

        public void setHfcount(int hfcount) {
            this.hfcount = hfcount;
        }

        public List<HfListBean> getHfList() {
            return hfList;
        }

        public void setHfList(List<HfListBean> hfList) {
            this.hfList = hfList;
        }

        /**
         * One reply, carrying only the replier's nickname and text, with no ids.
         */
        public static class HfListBean {

            private String hfnick;
            private String hfneirong;

            public String getHfnick() {
                return hfnick;
            }

            public void setHfnick(String hfnick) {
                this.hfnick = hfnick;
            }

            public String getHfneirong() {
                return hfneirong;
            }

            public void setHfneirong(String hfneirong) {
                this.hfneirong = hfneirong;
            }
        }
    }
}
