/*
 * Holds the withdrawal reply. Inside data are a list of preset amounts as ints and, beside it, the
 * withdrawable balance as a String. Because the two types differ, comparing a preset with the
 * balance needs the string parsed first.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * Withdrawal amounts.
 */
public class WithDrawMoneyListBean {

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

        private List<ListBean> list;
        /**
         * Amount that can be withdrawn.
         */
        private String ktxmoney;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getKtxmoney() {
            return ktxmoney;
        }

        public void setKtxmoney(String ktxmoney) {
            this.ktxmoney = ktxmoney;
        }

        /**
         * One preset amount. A missing money key leaves 0, which would appear as a zero option.
         */
        public static class ListBean {

            private int money;

            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }
        }
    }
}
