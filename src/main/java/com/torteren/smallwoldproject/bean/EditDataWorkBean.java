/*
 * Holds one reply of code, msg and a list of DataBean groups, where each group pairs a name with
 * its own zhiyeList of ZhiyeListBean entries. Reading an entry takes two steps: pick a group, then
 * an entry inside it. Getters return the stored lists themselves, not copies.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * Occupations by group.
 */
public class EditDataWorkBean {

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

        private String name;
        /**
         * Null until set, so a group read with no entries has no list to iterate.
         */
        private List<ZhiyeListBean> zhiyeList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ZhiyeListBean> getZhiyeList() {
            return zhiyeList;
        }

        public void setZhiyeList(List<ZhiyeListBean> zhiyeList) {
            this.zhiyeList = zhiyeList;
        }

        /**
         * ZhiyeListBean.code is the entry's own int, separate from the reply-level code of the
         * outer class, and the two should not be mixed up when reading a result.
         */
        public static class ZhiyeListBean {

            private int code;
            private String name;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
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
