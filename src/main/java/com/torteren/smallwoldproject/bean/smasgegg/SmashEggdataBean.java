/*
 * Holds the smash parameters reply: the rules text, three prices and the user's diamond balance,
 * all in one data object. Every amount is an int, so whether a choice is affordable is a plain
 * comparison. For example, a userMoney of 150 covers a shiciMoney of 100 but not a baiciMoney of
 * 1000.
 */
package com.torteren.smallwoldproject.bean.smasgegg;

/**
 * Smash-egg parameters: prices and the user's balance.
 */
public class SmashEggdataBean {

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
     * Every int here defaults to 0 if its key is missing, so a price of 0 would read as free. The
     * values are not checked against each other.
     */
    public static class DataBean {

        /**
         * Rules text shown in the rules dialog.
         */
        private String guize;
        /**
         * Price of one smash, in diamonds.
         */
        private int danciMoney;
        /**
         * Price of ten smashes.
         */
        private int shiciMoney;
        /**
         * Price of a hundred smashes.
         */
        private int baiciMoney;
        /**
         * The user's diamond balance.
         */
        private int userMoney;

        public String getGuize() {
            return guize;
        }

        public void setGuize(String guize) {
            this.guize = guize;
        }

        public int getDanciMoney() {
            return danciMoney;
        }

        public void setDanciMoney(int danciMoney) {
            this.danciMoney = danciMoney;
        }

        public int getShiciMoney() {
            return shiciMoney;
        }

        public void setShiciMoney(int shiciMoney) {
            this.shiciMoney = shiciMoney;
        }

        public int getBaiciMoney() {
            return baiciMoney;
        }

        public void setBaiciMoney(int baiciMoney) {
            this.baiciMoney = baiciMoney;
        }

        public int getUserMoney() {
            return userMoney;
        }

        /**
         * Overwrites the balance. Nothing here lowers it after a smash, so it stays as received
         * until it is set again.
         */
        public void setUserMoney(int userMoney) {
            this.userMoney = userMoney;
        }
    }
}
