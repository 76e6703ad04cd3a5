/*
 * Holds one reply of code, msg and a DataBean that wraps a single list of ListBean members, each
 * with pic, nick and sex. Reaching a member takes getData().getList() and then an index, and
 * either step yields null if that level was never set.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * A room's fan club members.
 */
public class FansListDataBean {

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

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * sex is an int, so an unset member reads as 0, while an unset pic or nick reads as null.
         */
        public static class ListBean {

            private String pic;
            private String nick;
            private int sex;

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

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }
        }
    }
}
