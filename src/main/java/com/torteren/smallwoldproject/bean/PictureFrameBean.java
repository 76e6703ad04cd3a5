/*
 * Holds a code, a message and a list of DataBean entries with id, name, imgurl, money and day.
 * Unlike NobilityListBean, money here is an int, so it can be used in arithmetic directly; both it
 * and day read 0 if never set.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * Avatar frames for sale.
 */
public class PictureFrameBean {

    private int code;
    private String msg;
    /**
     * Null until setData runs; the list passed in is kept, not copied.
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
        private String name;
        /**
         * Named imgurl here, not pic or img as in the sibling beans, so shared display code cannot
         * read these beans through one field name.
         */
        private String imgurl;
        private int money;
        private int day;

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

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }
    }
}
