/*
 * Wraps a code, a message and a single DataBean whose only content is a list of ListBean entries,
 * so reading an entry takes two steps, getData() then getList(). Either step returns null if the
 * matching setter was never called, so callers must check both before indexing. Each ListBean
 * carries an id, goodname, goodpic, an int state and a shengyutime string.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * The user's mounts.
 */
public class MyMountDataBean {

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
         * Kept by reference; whoever set the list and whoever reads it through getList share the
         * same object.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int id;
            private String goodname;
            private String goodpic;
            /**
             * 1 = in use.
             */
            private int state;
            /**
             * Held as a String, so any arithmetic on it needs parsing by the caller; no format is
             * enforced here.
             */
            private String shengyutime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGoodname() {
                return goodname;
            }

            public void setGoodname(String goodname) {
                this.goodname = goodname;
            }

            public String getGoodpic() {
                return goodpic;
            }

            public void setGoodpic(String goodpic) {
                this.goodpic = goodpic;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getShengyutime() {
                return shengyutime;
            }

            public void setShengyutime(String shengyutime) {
                this.shengyutime = shengyutime;
            }
        }
    }
}
