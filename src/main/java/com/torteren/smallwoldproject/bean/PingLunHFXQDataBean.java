/*
 * Holds a code, a message and one DataBean with a top entry made of plimg, plname, pl and plsex,
 * plus a list of ListBean entries, each with pic, nick, neirong and createtime. The top entry and
 * the list items use different field names for similar kinds of data, so code that renders both
 * must map each separately. Nothing here sorts the list or links an item back to the top entry;
 * order is whatever the caller stored.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * One comment and its replies.
 */
public class PingLunHFXQDataBean {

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

        private String plimg;
        private String plname;
        private String pl;
        /**
         * plsex is an int with no range check and reads 0 when unset.
         */
        private int plsex;
        /**
         * Null until setList runs, and held by reference, so a caller that appends to the returned
         * list changes this bean's contents.
         */
        private List<ListBean> list;

        public String getPlimg() {
            return plimg;
        }

        public void setPlimg(String plimg) {
            this.plimg = plimg;
        }

        public String getPlname() {
            return plname;
        }

        public void setPlname(String plname) {
            this.plname = plname;
        }

        public String getPl() {
            return pl;
        }

        public void setPl(String pl) {
            this.pl = pl;
        }

        public int getPlsex() {
            return plsex;
        }

        public void setPlsex(int plsex) {
            this.plsex = plsex;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String pic;
            private String nick;
            private String neirong;
            /**
             * createtime is kept as a String; comparing or ordering by it needs parsing by the
             * caller.
             */
            private String createtime;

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

            public String getNeirong() {
                return neirong;
            }

            public void setNeirong(String neirong) {
                this.neirong = neirong;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }
        }
    }
}
