/*
 * Wraps a code, a message and one DataBean with two int counters and a list of ListBean entries,
 * each an int triple of day, jinbi and state. The class only stores values; it does not check that
 * lianxu agrees with the entries in the list or that day numbers are unique or in order.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * 签到数据: APP_getqiandao_data. lianxu is the number of days signed in a row, jintian 1 when
 * today is already signed; list holds the days of the sign-in cycle with their gold reward (jinbi)
 * and state (1 signed).
 */
public class QianDaoDataBean {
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
        private int lianxu;
        /**
         * lianxu and jintian read 0 if never set, so a missing value cannot be told from a real 0.
         */
        private int jintian;
        /**
         * Kept by reference and null until setList runs.
         */
        private List<ListBean> list;

        public int getLianxu() {
            return lianxu;
        }

        public void setLianxu(int lianxu) {
            this.lianxu = lianxu;
        }

        public int getJintian() {
            return jintian;
        }

        public void setJintian(int jintian) {
            this.jintian = jintian;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private int day;
            private int jinbi;
            /**
             * state is a raw int; nothing here limits it to 0 or 1.
             */
            private int state;

            public int getDay() {
                return day;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public int getJinbi() {
                return jinbi;
            }

            public void setJinbi(int jinbi) {
                this.jinbi = jinbi;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
