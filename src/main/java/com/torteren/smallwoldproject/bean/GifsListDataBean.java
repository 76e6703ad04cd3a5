/*
 * Holds one reply of code, msg and a list of DataBean records, each with touxiang, mingzi, liwu,
 * liwutupian, liwushuliang, meilishuliang and shijian. The strings are kept as given and the two
 * counts as ints, with no check that the counts agree. One record shape serves every such list,
 * and no field in a record says which side of a gift it describes.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * Gift records (received or sent).
 */
public class GifsListDataBean {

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

        private String touxiang;
        private String mingzi;
        private String liwu;
        private String liwutupian;
        /**
         * liwushuliang and meilishuliang are separate ints, and neither is derived from the other
         * here.
         */
        private int liwushuliang;
        private int meilishuliang;
        /**
         * shijian is kept as text, so any ordering by time has to parse it first.
         */
        private String shijian;

        public String getTouxiang() {
            return touxiang;
        }

        public void setTouxiang(String touxiang) {
            this.touxiang = touxiang;
        }

        public String getMingzi() {
            return mingzi;
        }

        public void setMingzi(String mingzi) {
            this.mingzi = mingzi;
        }

        public String getLiwu() {
            return liwu;
        }

        public void setLiwu(String liwu) {
            this.liwu = liwu;
        }

        public String getLiwutupian() {
            return liwutupian;
        }

        public void setLiwutupian(String liwutupian) {
            this.liwutupian = liwutupian;
        }

        public int getLiwushuliang() {
            return liwushuliang;
        }

        public void setLiwushuliang(int liwushuliang) {
            this.liwushuliang = liwushuliang;
        }

        public int getMeilishuliang() {
            return meilishuliang;
        }

        public void setMeilishuliang(int meilishuliang) {
            this.meilishuliang = meilishuliang;
        }

        public String getShijian() {
            return shijian;
        }

        public void setShijian(String shijian) {
            this.shijian = shijian;
        }
    }
}
