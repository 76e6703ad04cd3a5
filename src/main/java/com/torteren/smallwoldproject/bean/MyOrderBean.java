/*
 * Holds a paged list response of DataEntity records, each a flat set of ints and strings with one
 * getter and setter per field. The record fields are those of MineOrderDetailsBean.DataEntity
 * minus toushi. The two types are unrelated, so moving data between them means copying field by
 * field. Nothing is validated, and unset fields keep their Java defaults.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

public class MyOrderBean {
    private String msg;
    private int code;
    /**
     * Null until setData runs. setData and getData pass the same list reference through with no
     * copy.
     */
    private List<DataEntity> data;
    private int count;
    /**
     * page and count are stored as given; nothing checks them against data.size().
     */
    private int page;
    private int error;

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
     * Inner, not static, so every record is bound to an enclosing MyOrderBean and is built as
     * outer.new DataEntity(). It also holds a hidden reference to that outer bean for as long as
     * it lives.
     */
    public class DataEntity {
        private String jinengtypename;
        private int tuikuanstate;
        /**
         * zongmoney and jinengmoney are kept separately, and no code here computes one from the
         * other.
         */
        private int zongmoney;
        private int jinengid;
        private int istuikuan;
        private int jinengtypeid;
        private String jinengtypeimg;
        /**
         * yuyuetime and createtime stay raw strings; any parsing happens where they are read.
         */
        private String yuyuetime;
        private int id;
        /**
         * isguangfang and istuikuan are int flags, not booleans, so any int value, including 2 or
         * -1, is accepted and stored.
         */
        private int isguangfang;
        /**
         * wanchengstate, jiedanstate and tuikuanstate are separate ints; setting one state never
         * resets or checks the others.
         */
        private int wanchengstate;
        private int xiadannum;
        private String createtime;
        private String xiadanbeizhu;
        private int jinengmoney;
        private int sex;
        private int jiedanstate;
        private String pic;
        /**
         * type is a plain int, and no allowed range is checked here.
         */
        private int type;
        private int userid;
        private String nick;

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

        /**
         * Last getter; xiadanbeizhu returns null when the record had no value set.
         */
        public String getXiadanbeizhu() {
            return xiadanbeizhu;
        }
    }
}
