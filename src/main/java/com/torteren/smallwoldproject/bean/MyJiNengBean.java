/*
 * Pairs an int code and a message with a list of DataBean entries, each carrying an id, a
 * jinengtypename, a pic string, an int money value, a beizhu note and a jiedan int. Accessors only
 * store and return fields; the class does no validation or conversion, and the list it returns is
 * the very object that was set.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * A user's skills.
 */
public class MyJiNengBean {

    private int code;
    private String msg;
    /**
     * Null until setData is called; the list reference is kept as given, not copied.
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

    public static class DataBean {

        private int id;
        private String jinengtypename;
        private String pic;
        /**
         * money and jiedan read 0 when never set, which the getters cannot tell apart from an
         * explicit 0.
         */
        private int money;
        private String beizhu;
        private int jiedan;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getJinengtypename() {
            return jinengtypename;
        }

        public void setJinengtypename(String jinengtypename) {
            this.jinengtypename = jinengtypename;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public int getJiedan() {
            return jiedan;
        }

        public void setJiedan(int jiedan) {
            this.jiedan = jiedan;
        }
    }
}
