/*
 * Holds the login reply: a code and a msg, then a data object with the session token and a
 * UserBean holding the user's profile, counters and flags. Nothing here is computed, and every
 * value is whatever was set. When a key is missing, ints default to 0 and Strings to null. A field
 * added to UserBean reaches the local row only if the copying code also gains a line for it.
 */
package com.torteren.smallwoldproject.bean.login;

/**
 * Login reply: the token and the logged-in user. LoginActivity copies every user field into
 * the local UserDataBean row.
 */
public class LoginUserBean {

    /**
     * The reply's status code, an int. It is separate from the String code inside UserBean.
     */
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * If the reply has no data, getData() returns null, so check it before reading the token or
     * the user.
     */
    public static class DataBean {

        /**
         * Session token as text; nothing here checks that it is non-empty.
         */
        private String token;
        private UserBean user;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Profile of the logged-in user, with ints, Strings and one double exactly as declared.
         * Changing a field's type here changes how the copying code must convert it.
         */
        public static class UserBean {

            /**
             * User id as an int. Compare it with the String userid of the recommended-list rows
             * only after converting one side.
             */
            private int id;
            /**
             * Stored as an int, so a value that needs leading zeros or more than 32 bits cannot be
             * held here.
             */
            private int tengxuncode;
            private int states;
            private int fansnum;
            /**
             * 2 = the profile is not completed yet; login then opens the completion screen.
             */
            private int iswanshan;
            /**
             * A String, unlike the int flags around it, so test it by text comparison, not as a
             * number.
             */
            private String isbangdingwx;
            private String loginname;
            private int charmvalue;
            /**
             * Unrelated to the reply's status code: this one is a String on the user, while the
             * status code is the int on LoginUserBean.
             */
            private String code;
            /**
             * Kept as received text with no date parsing, like endonlinetime below.
             */
            private String createtime;
            /**
             * Whole counts as ints, like jinbi below. A missing key reads as 0, so a zero balance
             * and an absent value look the same.
             */
            private int diamonds;
            private int dongtai;
            /**
             * Held apart from dongtai. Nothing here keeps the two in step, so each is only as
             * current as the reply that set it.
             */
            private int dongtaiall;
            private String endonlinetime;
            /**
             * Separate from fansnum and filled on its own; this class never derives one from the
             * other.
             */
            private int fansnumall;
            /**
             * Plain ints with no range check, like the other int flags below; any value set is
             * kept as it is.
             */
            private int friendmessage;
            private int giftfunction;
            private int guanzhu;
            private String invitationcode;
            private int jinbi;
            private int messagealert;
            private double mi;
            private int nearfunction;
            private int onlinestatus;
            private String pic;
            /**
             * An int here, while the recommended list carries sex as a String, so values from the
             * two cannot be compared directly.
             */
            private int sex;
            private int shipinstate;
            private int shipinzb;
            private int teenagers;
            /**
             * A String kept apart from the int id and the String code; none of the three is
             * derived from another here.
             */
            private String usercode;
            private int yinpinzb;
            /**
             * Kept as text alongside lon. Parse both before numeric use, and expect null if a key
             * is missing.
             */
            private String lat;
            private String lon;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTengxuncode() {
                return tengxuncode;
            }

            public void setTengxuncode(int tengxuncode) {
                this.tengxuncode = tengxuncode;
            }

            public int getStates() {
                return states;
            }

            public void setStates(int states) {
                this.states = states;
            }

            public int getFansnum() {
                return fansnum;
            }

            public void setFansnum(int fansnum) {
                this.fansnum = fansnum;
            }

            public int getIswanshan() {
                return iswanshan;
            }

            public void setIswanshan(int iswanshan) {
                this.iswanshan = iswanshan;
            }

            public String getIsbangdingwx() {
                return isbangdingwx;
            }

            public void setIsbangdingwx(String isbangdingwx) {
                this.isbangdingwx = isbangdingwx;
            }

            public String getLoginname() {
                return loginname;
            }

            public void setLoginname(String loginname) {
                this.loginname = loginname;
            }

            public int getCharmvalue() {
                return charmvalue;
            }

            public void setCharmvalue(int charmvalue) {
                this.charmvalue = charmvalue;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public int getDiamonds() {
                return diamonds;
            }

            public void setDiamonds(int diamonds) {
                this.diamonds = diamonds;
            }

            public int getDongtai() {
                return dongtai;
            }

            public void setDongtai(int dongtai) {
                this.dongtai = dongtai;
            }

            public int getDongtaiall() {
                return dongtaiall;
            }

            public void setDongtaiall(int dongtaiall) {
                this.dongtaiall = dongtaiall;
            }

            public String getEndonlinetime() {
                return endonlinetime;
            }

            public void setEndonlinetime(String endonlinetime) {
                this.endonlinetime = endonlinetime;
            }

            public int getFansnumall() {
                return fansnumall;
            }

            public void setFansnumall(int fansnumall) {
                this.fansnumall = fansnumall;
            }

            public int getFriendmessage() {
                return friendmessage;
            }

            public void setFriendmessage(int friendmessage) {
                this.friendmessage = friendmessage;
            }

            public int getGiftfunction() {
                return giftfunction;
            }

            public void setGiftfunction(int giftfunction) {
                this.giftfunction = giftfunction;
            }

            public int getGuanzhu() {
                return guanzhu;
            }

            public void setGuanzhu(int guanzhu) {
                this.guanzhu = guanzhu;
            }

            public String getInvitationcode() {
                return invitationcode;
            }

            public void setInvitationcode(String invitationcode) {
                this.invitationcode = invitationcode;
            }

            public int getJinbi() {
                return jinbi;
            }

            public void setJinbi(int jinbi) {
                this.jinbi = jinbi;
            }

            public int getMessagealert() {
                return messagealert;
            }

            public void setMessagealert(int messagealert) {
                this.messagealert = messagealert;
            }

            public double getMi() {
                return mi;
            }

            public void setMi(double mi) {
                this.mi = mi;
            }

            public int getNearfunction() {
                return nearfunction;
            }

            public void setNearfunction(int nearfunction) {
                this.nearfunction = nearfunction;
            }

            public int getOnlinestatus() {
                return onlinestatus;
            }

            public void setOnlinestatus(int onlinestatus) {
                this.onlinestatus = onlinestatus;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public int getShipinstate() {
                return shipinstate;
            }

            public void setShipinstate(int shipinstate) {
                this.shipinstate = shipinstate;
            }

            public int getShipinzb() {
                return shipinzb;
            }

            public void setShipinzb(int shipinzb) {
                this.shipinzb = shipinzb;
            }

            public int getTeenagers() {
                return teenagers;
            }

            public void setTeenagers(int teenagers) {
                this.teenagers = teenagers;
            }

            public String getUsercode() {
                return usercode;
            }

            public void setUsercode(String usercode) {
                this.usercode = usercode;
            }

            public int getYinpinzb() {
                return yinpinzb;
            }

            public void setYinpinzb(int yinpinzb) {
                this.yinpinzb = yinpinzb;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLon() {
                return lon;
            }

            public void setLon(String lon) {
                this.lon = lon;
            }
        }
    }
}
