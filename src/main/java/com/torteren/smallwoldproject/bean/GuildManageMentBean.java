/*
 * Holds a list of member records with numbers typed as ints. code, count, error and page are ints,
 * msg is a String, and data is a List of DataEntity rows whose ids and role are ints. Values are
 * stored and returned as given, with 0 and null as the unset defaults.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/***
 * 公会管理
 */
public class GuildManageMentBean {

    /**
     * code : 1
     * count : 1
     * error : 0
     */

    private int code;
    private int count;
    /**
     * getData returns this same List reference, which stays null until setData is called.
     */
    private List<DataEntity> data;
    private int error;
    private String msg;
    private int page;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public int getCount() {
        return count;
    }

    public int getPage() {
        return page;
    }

    public int getError() {
        return error;
    }

    /**
     * A non-static inner class, so each row belongs to an enclosing GuildManageMentBean, and
     * creating one in code takes outer.new DataEntity().
     */
    public class DataEntity {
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
         * The id-like fields are ints here, so a value of 0 is also what a never-set field reads.
         */
        private int cytxcode;
        private int cyuserid;
        private int ghid;
        /**
         * The sample value -1 fits in an int, so ghrole compares with == directly, unlike the
         * String-typed ghrole in GongHuiChengYuanBean.
         */
        private int ghrole;
        private int id;

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setCynick(String cynick) {
            this.cynick = cynick;
        }

        public void setCytxcode(int cytxcode) {
            this.cytxcode = cytxcode;
        }

        public void setGhrole(int ghrole) {
            this.ghrole = ghrole;
        }

        public void setCyphone(String cyphone) {
            this.cyphone = cyphone;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setGhid(int ghid) {
            this.ghid = ghid;
        }

        public void setCyuserid(int cyuserid) {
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

        public int getCytxcode() {
            return cytxcode;
        }

        public int getGhrole() {
            return ghrole;
        }

        public String getCyphone() {
            return cyphone;
        }

        public int getId() {
            return id;
        }

        public int getGhid() {
            return ghid;
        }

        public int getCyuserid() {
            return cyuserid;
        }

        public String getCypic() {
            return cypic;
        }
    }
}
