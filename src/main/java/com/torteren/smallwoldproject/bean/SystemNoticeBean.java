/*
 * Holds the announcement reply. Its entries carry the same title, createtime and message text as a
 * system message, but one level deeper, under data.list. A null data or a null list both mean
 * there is nothing to read, so readers check both before looping.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * System announcements shown in the home marquees.
 */
public class SystemNoticeBean {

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
         * One announcement. Its three strings are returned exactly as set, so empty text stays
         * empty and a missing key leaves null, which any display must guard against.
         */
        public static class ListBean {

            private String title;
            private String createtime;
            private String message;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }
    }
}
