/*
 * Holds the system message reply as a code, a msg and a flat list in data. Each entry has a title,
 * a createtime and the message body, all as text.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * System messages.
 */
public class StstemMessageBean {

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

        private String title;
        /**
         * Kept as the raw string from the reply with no date parsing, so any ordering or
         * reformatting is up to the code that shows it.
         */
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
