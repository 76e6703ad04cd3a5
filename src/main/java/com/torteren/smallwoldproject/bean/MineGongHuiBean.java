/*
 * Holds one paged list response: status fields at the top and a list of DataEntity records, each a
 * flat set of strings and ints. Neither class has any logic. Every getter returns exactly what its
 * setter last stored, and a field that was never set keeps its Java default of null or 0.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

public class MineGongHuiBean {
    private String msg;
    private int code;
    /**
     * Null until setData runs. No empty list is created here, so callers that iterate getData()
     * have to check for null first.
     */
    private List<DataEntity> data;
    /**
     * count and page are kept as given; nothing here checks them against the size of data.
     */
    private int count;
    private int page;
    private int error;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the caller's list reference itself rather than a copy, so later changes to that list
     * show through getData().
     */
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

    /**
     * Hands out the stored reference, so a caller that adds or removes entries changes this bean's
     * contents.
     */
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
     * Static nested, so a DataEntity can be created without an outer MineGongHuiBean instance. Its
     * int fields read 0 and its String fields read null until set.
     */
    public static class DataEntity {
        private String pic;
        private int ghid;
        private int userid;
        private int ghtxcode;
        private int renshu;
        private int shangxian;
        private String jieshao;
        private String nick;
        private String phone;
        private int id;
        private int state;
        private String ghname;
        private String ghimg;

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setGhid(int ghid) {
            this.ghid = ghid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setGhtxcode(int ghtxcode) {
            this.ghtxcode = ghtxcode;
        }

        public void setRenshu(int renshu) {
            this.renshu = renshu;
        }

        public void setShangxian(int shangxian) {
            this.shangxian = shangxian;
        }

        public void setJieshao(String jieshao) {
            this.jieshao = jieshao;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setGhname(String ghname) {
            this.ghname = ghname;
        }

        public void setGhimg(String ghimg) {
            this.ghimg = ghimg;
        }

        public String getPic() {
            return pic;
        }

        public int getGhid() {
            return ghid;
        }

        public int getUserid() {
            return userid;
        }

        public int getGhtxcode() {
            return ghtxcode;
        }

        public int getRenshu() {
            return renshu;
        }

        public int getShangxian() {
            return shangxian;
        }

        public String getJieshao() {
            return jieshao;
        }

        public String getNick() {
            return nick;
        }

        public String getPhone() {
            return phone;
        }

        public int getId() {
            return id;
        }

        public int getState() {
            return state;
        }

        public String getGhname() {
            return ghname;
        }

        public String getGhimg() {
            return ghimg;
        }
    }
}
