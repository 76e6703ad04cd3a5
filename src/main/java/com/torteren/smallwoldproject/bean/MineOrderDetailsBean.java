/*
 * Holds a response that carries a single DataEntity record rather than a list, alongside the
 * status fields. The record is a flat set of ints and strings with one setter and one getter per
 * field and no checks, so any value, including negatives or null, is stored as given. Its fields
 * match MyOrderBean.DataEntity plus one extra String, toushi. The two types are unrelated, so
 * moving data between them means copying field by field.
 */
package com.torteren.smallwoldproject.bean;

public class MineOrderDetailsBean {
    private String msg;
    private int code;
    /**
     * Null until setData runs. getData() then returns that same object, so edits made through it
     * change this bean.
     */
    private DataEntity data;
    private int count;
    private int error;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * No null check: passing null clears the record, and later getData() callers see null.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setCount(int count) {
        this.count = count;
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

    public DataEntity getData() {
        return data;
    }

    public int getCount() {
        return count;
    }

    public int getError() {
        return error;
    }

    /**
     * Declared as an inner, non-static class, so each instance is tied to an enclosing
     * MineOrderDetailsBean and can only be built as outer.new DataEntity(). Writing new
     * MineOrderDetailsBean.DataEntity() from outside will not compile.
     */
    public class DataEntity {
        /**
         * The int flags and states here, such as tuikuanstate, istuikuan, wanchengstate and
         * jiedanstate, start at 0 when never set, so an unset value is indistinguishable from one
         * explicitly set to 0.
         */
        private int tuikuanstate;
        /**
         * zongmoney and jinengmoney are both plain ints with no link kept between them; setting
         * one never changes the other.
         */
        private int zongmoney;
        private int jinengid;
        private int istuikuan;
        private int jinengtypeid;
        private String jinengtypeimg;
        /**
         * yuyuetime and createtime are kept as raw strings. No parsing or format check happens
         * here, so a bad value only shows up where it is read.
         */
        private String yuyuetime;
        private int id;
        private int isguangfang;
        private int wanchengstate;
        private int xiadannum;
        private String createtime;
        /**
         * toushi is the one field this record has that MyOrderBean.DataEntity lacks, so a record
         * filled by copying from that type leaves it null.
         */
        private String toushi;
        private String xiadanbeizhu;
        private int jinengmoney;
        private int sex;
        private int jiedanstate;
        private String pic;
        private int type;
        private int userid;
        private String nick;
        private String jinengtypename;

        public void setJinengtypename(String jinengtypename) {
            this.jinengtypename = jinengtypename;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setJiedanstate(int jiedanstate) {
            this.jiedanstate = jiedanstate;
        }

        public void setJinengmoney(int jinengmoney) {
            this.jinengmoney = jinengmoney;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setJinengid(int jinengid) {
            this.jinengid = jinengid;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setTuikuanstate(int tuikuanstate) {
            this.tuikuanstate = tuikuanstate;
        }

        public void setZongmoney(int zongmoney) {
            this.zongmoney = zongmoney;
        }

        public void setIstuikuan(int istuikuan) {
            this.istuikuan = istuikuan;
        }

        public void setJinengtypeid(int jinengtypeid) {
            this.jinengtypeid = jinengtypeid;
        }

        public void setJinengtypeimg(String jinengtypeimg) {
            this.jinengtypeimg = jinengtypeimg;
        }

        public void setYuyuetime(String yuyuetime) {
            this.yuyuetime = yuyuetime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsguangfang(int isguangfang) {
            this.isguangfang = isguangfang;
        }

        public void setWanchengstate(int wanchengstate) {
            this.wanchengstate = wanchengstate;
        }

        public void setXiadannum(int xiadannum) {
            this.xiadannum = xiadannum;
        }

        public void setToushi(String toushi) {
            this.toushi = toushi;
        }

        public void setXiadanbeizhu(String xiadanbeizhu) {
            this.xiadanbeizhu = xiadanbeizhu;
        }

        public String getJinengtypename() {
            return jinengtypename;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getJiedanstate() {
            return jiedanstate;
        }

        public int getJinengmoney() {
            return jinengmoney;
        }

        public int getSex() {
            return sex;
        }

        public int getJinengid() {
            return jinengid;
        }

        public String getPic() {
            return pic;
        }

        public int getType() {
            return type;
        }

        public int getUserid() {
            return userid;
        }

        public String getNick() {
            return nick;
        }

        public int getTuikuanstate() {
            return tuikuanstate;
        }

        public int getZongmoney() {
            return zongmoney;
        }

        public int getIstuikuan() {
            return istuikuan;
        }

        public int getJinengtypeid() {
            return jinengtypeid;
        }

        public String getJinengtypeimg() {
            return jinengtypeimg;
        }

        public String getYuyuetime() {
            return yuyuetime;
        }

        public int getId() {
            return id;
        }

        public int getIsguangfang() {
            return isguangfang;
        }

        public int getWanchengstate() {
            return wanchengstate;
        }

        public int getXiadannum() {
            return xiadannum;
        }

        public String getToushi() {
            return toushi;
        }

        public String getXiadanbeizhu() {
            return xiadanbeizhu;
        }
    }
}
