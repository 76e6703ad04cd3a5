/*
 * Wraps a code, a message and a list of DataBean entries, each with an id, name, img, money, day
 * and tequan. Accessors store and return values only; nothing orders the list by id, so callers
 * that assume rank order rely on whoever filled the list.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * 贵族列表: the nobility ranks of APP_nobility_list. id is the rank (1 骑士 ... 7), money the
 * price in yuan, day the length in days, img the badge, tequan the privileges as plain text.
 */
public class NobilityListBean {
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
        private int id;
        private String name;
        private String img;
        /**
         * money is a String while day is an int, so a per-day price, for example money "30" over
         * day 30 giving 1, needs the caller to parse money first and guard against day being 0.
         */
        private String money;
        private int day;
        private String tequan;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public String getTequan() {
            return tequan;
        }

        public void setTequan(String tequan) {
            this.tequan = tequan;
        }
    }
}
