/*
 * Holds one reply of code, msg and a single DataBean of balances: zuanshi, jinbi, meili and
 * freetime as ints, with xianjin and duihuan as Strings. Because the types are mixed, the int
 * balances read 0 when unset while the String ones read null, so the check for a missing value
 * differs per field.
 */
package com.torteren.smallwoldproject.bean;

/**
 * The user's wallet.
 */
public class MineWalletBean {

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

    public static class DataBean {

        /**
         * The three int balances are independent, and none is derived from another here.
         */
        private int zuanshi;
        private int jinbi;
        private int meili;
        /**
         * Cash that can be withdrawn.
         */
        private String xianjin;
        private int freetime;
        /**
         * duihuan is text like xianjin, so any numeric use of it needs parsing.
         */
        private String duihuan;

        public int getZuanshi() {
            return zuanshi;
        }

        public void setZuanshi(int zuanshi) {
            this.zuanshi = zuanshi;
        }

        public int getJinbi() {
            return jinbi;
        }

        public void setJinbi(int jinbi) {
            this.jinbi = jinbi;
        }

        public int getMeili() {
            return meili;
        }

        public void setMeili(int meili) {
            this.meili = meili;
        }

        public String getXianjin() {
            return xianjin;
        }

        public void setXianjin(String xianjin) {
            this.xianjin = xianjin;
        }

        public int getFreetime() {
            return freetime;
        }

        public void setFreetime(int freetime) {
            this.freetime = freetime;
        }

        public String getDuihuan() {
            return duihuan;
        }

        public void setDuihuan(String duihuan) {
            this.duihuan = duihuan;
        }
    }
}
