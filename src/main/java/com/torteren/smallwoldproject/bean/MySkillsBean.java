/*
 * Holds one response envelope, made of the text fields msg, code, count, page and error, plus a
 * list of DataEntity records that each hold a flat set of String values behind getters and
 * setters. Nothing is checked or derived, so every value comes back exactly as last set, and any
 * field never set stays null.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * 我的技能
 */

public class MySkillsBean {

    /**
     * All five envelope fields are Strings, so callers must compare code or error as text. Reading
     * count or page as numbers needs Integer.parseInt, which throws NumberFormatException on null
     * or non-digit input.
     */
    private String msg;
    private String code;
    private String count;
    private String page;
    private String error;

    /**
     * Null until setData is called; getData returns this same list reference, so changes made
     * through it show up in the bean.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(String code) {
        this.code = code;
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

    public String getCount() {
        return count;
    }

    public String getPage() {
        return page;
    }

    public String getError() {
        return error;
    }

    /**
     * Non-static inner class, so each instance is tied to a MySkillsBean and code outside the bean
     * must create one as bean.new DataEntity().
     */
    public class DataEntity {
        private String nick;
        /**
         * Kept as a String, so any sum or comparison of amounts needs parsing first. A value like
         * "12.5" makes Integer.parseInt throw but parses under Double.parseDouble.
         */
        private String money;
        private String sex;
        private String jinengtypeid;
        private String jinengtypeimg;
        private String beizhu;
        /**
         * id and userid are both Strings here, so matching them against the int ids in other beans
         * needs conversion on one side.
         */
        private String id;
        private String pic;
        private String userid;
        private String jinengtypename;
        private String createtime;
        private String jiedan;

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setJinengtypeid(String jinengtypeid) {
            this.jinengtypeid = jinengtypeid;
        }

        public void setJinengtypeimg(String jinengtypeimg) {
            this.jinengtypeimg = jinengtypeimg;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setJinengtypename(String jinengtypename) {
            this.jinengtypename = jinengtypename;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setJiedan(String jiedan) {
            this.jiedan = jiedan;
        }

        public String getNick() {
            return nick;
        }

        public String getMoney() {
            return money;
        }

        public String getSex() {
            return sex;
        }

        public String getJinengtypeid() {
            return jinengtypeid;
        }

        public String getJinengtypeimg() {
            return jinengtypeimg;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getUserid() {
            return userid;
        }

        public String getJinengtypename() {
            return jinengtypename;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getJiedan() {
            return jiedan;
        }
    }
}
