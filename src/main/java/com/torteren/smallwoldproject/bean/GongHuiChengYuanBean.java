/*
 * Holds a page of member records. The outer object keeps code, count, error, msg and page as
 * Strings beside a List of DataEntity rows, and each DataEntity keeps one member's fields, all as
 * Strings. The class only stores and returns values, with no parsing or checks, so every
 * numeric-looking value has to be compared with equals or parsed by the caller.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/***
 * 公会管理
 */
public class GongHuiChengYuanBean {

    /**
     * code : 1
     * count : 1
     * error : 0
     */

    private String code;
    /**
     * count and page are text, so using them as numbers means Integer.parseInt, which throws
     * NumberFormatException on null or non-digit text.
     */
    private String count;
    /**
     * Null until setData runs. getData hands back this same list, so loops over it need a null
     * check and see any change made through the reference.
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
     * Static nested, so rows can be built without an outer instance.
     */
    public static class DataEntity {
        /**
         * cysex : -1
         * ghid : 49
         * cytxcode : 816
         * cyuserid : 424
         * ghrole : -1
         * id : 36
         * createtime : 2017-08-10 14:23:35
         */

        private String createtime;
        private String cynick;
        private String cyphone;
        private String cypic;
        /**
         * The sample shows cysex and ghrole as -1; held as Strings, they must be tested with
         * equals("-1"), because == compares references.
         */
        private String cysex;
        private String cytxcode;
        private String cyusercode; // 成员用户code
        private String ghid;
        private String ghrole;
        private String id;
        /**
         * cyuserid, cyusercode and cytxcode are three separate Strings; nothing here derives one
         * from another, so each must be set on its own.
         */
        private String cyuserid;

        public String getCyusercode() {
            return cyusercode;
        }

        public void setCyusercode(String cyusercode) {
            this.cyusercode = cyusercode;
        }

        public String getCysex() {
            return cysex;
        }

        public void setCysex(String cysex) {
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

        public void setGhrole(String ghrole) {
            this.ghrole = ghrole;
        }

        public void setCyphone(String cyphone) {
            this.cyphone = cyphone;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setGhid(String ghid) {
            this.ghid = ghid;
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

        public String getGhrole() {
            return ghrole;
        }

        public String getCyphone() {
            return cyphone;
        }

        public String getId() {
            return id;
        }

        public String getGhid() {
            return ghid;
        }

        public String getCyuserid() {
            return cyuserid;
        }

        public String getCypic() {
            return cypic;
        }
    }
}
