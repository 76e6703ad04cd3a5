/*
 * Holds one page of win records as a code, a msg and a flat list. Each record keeps its prize
 * details as unparsed JSON text. The list therefore loads without decoding any prizes, and that
 * work happens only when a record is opened.
 */
package com.torteren.smallwoldproject.bean.smasgegg;

import java.util.List;

/**
 * Smash-egg win records (paged).
 */
public class SmashEggZJJLBean {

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

        private String createtime;
        /**
         * Total value of the prizes won.
         */
        private String zongjiazhi;
        /**
         * 1, 2 or 3: one, ten or a hundred smashes.
         */
        private int leixing;
        /**
         * A JSON array of SmashEggJLXQDataBean, kept as text and parsed when the row is tapped.
         */
        private String liwulist;

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getZongjiazhi() {
            return zongjiazhi;
        }

        public void setZongjiazhi(String zongjiazhi) {
            this.zongjiazhi = zongjiazhi;
        }

        /**
         * Returns the stored int as it is. A value outside 1 to 3 is not rejected here, and a
         * missing key gives 0.
         */
        public int getLeixing() {
            return leixing;
        }

        public void setLeixing(int leixing) {
            this.leixing = leixing;
        }

        /**
         * Returns the raw text unparsed. A null or malformed value only fails when it is parsed,
         * not when the record is read.
         */
        public String getLiwulist() {
            return liwulist;
        }

        public void setLiwulist(String liwulist) {
            this.liwulist = liwulist;
        }
    }
}
