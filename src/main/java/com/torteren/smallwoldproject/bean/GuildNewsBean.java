/*
 * Holds a page of notice records. The outer object keeps code, count, error, msg and page as
 * Strings next to a List of DataEntity rows. Each row keeps one notice's ids, text and state
 * together with profile fields of the member concerned. Nothing is parsed or checked, so each
 * String leaves exactly as it was set.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/***
 * 公会通知
 */
public class GuildNewsBean {

    /**
     * code : 1
     * count : 1
     * error : 0
     */

    private String code;
    private String count;
    /**
     * Null until setData runs; getData returns this same list rather than a copy.
     */
    private List<DataEntity> data;
    private String error;
    private String msg;
    private String page;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public String getCount() {
        return count;
    }

    public String getPage() {
        return page;
    }

    public String getError() {
        return error;
    }

    /**
     * Static nested, so a row can be created without an enclosing GuildNewsBean.
     */
    public static class DataEntity {
        /**
         * ghid : 49
         * state : 1
         * createtime : 2017-08-10 15:12:44
         * neirong : 申请公会_51_公会名称
         * id : 114
         * cytxcode : 12
         * cyuserid : 518
         */

        private String createtime;
        private String cynick;
        private String cyphone;
        private String cypic;
        /**
         * cysex is the only int in the row; the ids beside it are Strings, so cysex defaults to 0
         * while they default to null.
         */
        private int cysex;
        private String cytxcode;
        private String cyuserid;
        private String ghid;  // 公会id
        private String id;
        /**
         * The sample text is one String with underscore-separated parts. The bean never splits it,
         * so any part a caller needs has to be cut out of the whole.
         */
        private String neirong;
        private String state; //0未处理1同意 2拒绝


        /**
         * The cysex accessors use int, unlike every other accessor in this row class.
         */
        public int getCysex() {
            return cysex;
        }

        public void setCysex(int cysex) {
            this.cysex = cysex;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setCynick(String cynick) {
            this.cynick = cynick;
        }

        public void setCytxcode(String cytxcode) {
            this.cytxcode = cytxcode;
        }

        public void setCyphone(String cyphone) {
            this.cyphone = cyphone;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setGhid(String ghid) {
            this.ghid = ghid;
        }

        public void setNeirong(String neirong) {
            this.neirong = neirong;
        }

        public void setCyuserid(String cyuserid) {
            this.cyuserid = cyuserid;
        }

        public void setCypic(String cypic) {
            this.cypic = cypic;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getCynick() {
            return cynick;
        }

        public String getCytxcode() {
            return cytxcode;
        }

        public String getCyphone() {
            return cyphone;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns state as a String, so its values must be checked with equals, for example
         * "1".equals(getState()), which stays false instead of throwing while state is null.
         */
        public String getState() {
            return state;
        }

        public String getGhid() {
            return ghid;
        }

        public String getNeirong() {
            return neirong;
        }

        public String getCyuserid() {
            return cyuserid;
        }

        public String getCypic() {
            return cypic;
        }
    }
}
