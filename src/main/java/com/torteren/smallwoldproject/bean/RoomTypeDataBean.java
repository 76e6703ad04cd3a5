/*
 * Holds a room-category reply as a code, a msg and a data object. The categories sit one level
 * down in data.list rather than directly in data, and each one is an int id with a display name.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * Room categories.
 */
public class RoomTypeDataBean {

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
     * Wrapper whose only content is the list. If the reply has no list, getList() returns null, so
     * callers reach the categories through getData().getList() and must check both steps for null.
     */
    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int id;
            private String name;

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
        }
    }
}
