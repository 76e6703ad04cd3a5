/*
 * Holds one reply of code, msg and a DataEntity wrapping a single list of ListEntity options, each
 * an int id with an sgname text. Reading an option goes through getData().getList() and then the
 * entry, and any level never set reads null.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * Height filter options of the nearby list.
 */
public class HomeShaiXuanHeightBean {

    private int code;
    private String msg;
    private DataEntity data;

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

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        /**
         * Apart from the name of its label field, this has the same shape as HomeShaiXuanBean's
         * ListEntity, but the two are separate types and cannot be swapped.
         */
        public static class ListEntity {

            private int id;
            private String sgname;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSgname() {
                return sgname;
            }

            public void setSgname(String sgname) {
                this.sgname = sgname;
            }
        }
    }
}
