/*
 * Holds the recommended companion reply as a code, a msg and a flat list of DataEntity rows. Each
 * row joins a skill to the user who offers it. Every row value, including the ids, sex and money,
 * is a String, so comparisons are made by text and any arithmetic needs parsing first.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * Recommended companions (skills) list.
 */
public class TuiJianPeiWanBean {

    private int code;
    private String msg;
    private List<DataEntity> data;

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

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One recommended entry. id names the skill while userid names its owner, so code that passes
     * an id on must pick the right one of the two.
     */
    public static class DataEntity {

        /**
         * Skill id, passed on as the "jinengid" extra.
         */
        private String id;
        /**
         * Kept as text, unlike the int id in the login reply, so comparing it with an int user id
         * needs a conversion on one side first.
         */
        private String userid;
        private String pic;
        private String nick;
        /**
         * "1" male.
         */
        private String sex;
        /**
         * Price as text. A value such as "20" must be parsed before any sum, and a null or
         * non-numeric string makes that parse fail.
         */
        private String money;
        private String jinengtypename;
        private String jiedan;
        private String beizhu;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getJinengtypename() {
            return jinengtypename;
        }

        public void setJinengtypename(String jinengtypename) {
            this.jinengtypename = jinengtypename;
        }

        public String getJiedan() {
            return jiedan;
        }

        public void setJiedan(String jiedan) {
            this.jiedan = jiedan;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }
    }
}
