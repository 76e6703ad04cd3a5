/*
 * Holds an outer object with a String msg, three ints and one DataEntity, where DataEntity keeps
 * sixteen values, seven Strings and nine ints, each behind its own setter and getter. No method
 * computes or checks anything, so each getter returns exactly what its setter last stored, or null
 * or 0 if that setter was never called.
 */
package com.torteren.smallwoldproject.bean;

public class JiNengXiangQingBean {

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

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

    private String msg;
    private int code;
    /**
     * data stays null until setData is called, so reading any DataEntity field through getData()
     * needs a null check first.
     */
    private DataEntity data;
    private int count;
    private int error;

    /**
     * Static nested class, so it can be made without an outer JiNengXiangQingBean and holds no
     * reference to one.
     */
    public static class DataEntity {
        public void setJinengtypename(String jinengtypename) {
            this.jinengtypename = jinengtypename;
        }

        private String jinengtypename;

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setJiedan(int jiedan) {
            this.jiedan = jiedan;
        }

        /**
         * money is an int, so it cannot hold fractions; the value stored is returned unchanged,
         * with no rounding or unit change here.
         */
        public void setMoney(int money) {
            this.money = money;
        }

        public void setJinengtypeid(int jinengtypeid) {
            this.jinengtypeid = jinengtypeid;
        }

        public void setJinengtypeimg(String jinengtypeimg) {
            this.jinengtypeimg = jinengtypeimg;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setUsercode(int usercode) {
            this.usercode = usercode;
        }

        public void setTengxuncode(int tengxuncode) {
            this.tengxuncode = tengxuncode;
        }

        public void setToushi(String toushi) {
            this.toushi = toushi;
        }

        public String getJinengtypename() {
            return jinengtypename;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getSex() {
            return sex;
        }

        public String getPic() {
            return pic;
        }

        public int getUserid() {
            return userid;
        }

        public String getNick() {
            return nick;
        }

        public int getJiedan() {
            return jiedan;
        }

        public int getMoney() {
            return money;
        }

        public int getJinengtypeid() {
            return jinengtypeid;
        }

        public String getJinengtypeimg() {
            return jinengtypeimg;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public int getId() {
            return id;
        }

        public int getState() {
            return state;
        }

        public int getUsercode() {
            return usercode;
        }

        public int getTengxuncode() {
            return tengxuncode;
        }

        public String getToushi() {
            return toushi;
        }

        /**
         * createtime is a String, not a date type, so ordering or date arithmetic needs the caller
         * to parse it; plain string comparison only matches time order when every value has the
         * same fixed-width layout.
         */
        private String createtime;
        private int sex;
        private String pic;
        private int userid;
        private String nick;
        private int jiedan;
        private int money;
        private int jinengtypeid;
        private String jinengtypeimg;
        private String beizhu;
        /**
         * id, userid, usercode and tengxuncode are four separate ints with no link kept between
         * them here; setting one never changes another.
         */
        private int id;
        private int state;
        private int usercode;
        private int tengxuncode;
        private String toushi;
    }
}
