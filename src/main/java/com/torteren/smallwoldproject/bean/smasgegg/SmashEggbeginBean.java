/*
 * Holds the outcome of one smash request as a code, a msg and a list of won prizes. Each prize is
 * a count paired with a picture. num is an int kept apart from the picture, and nothing here
 * merges entries that share a picture.
 */
package com.torteren.smallwoldproject.bean.smasgegg;

import java.util.List;

/**
 * Result of one smash: the prizes won.
 */
public class SmashEggbeginBean {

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

        private int num;
        private String liwupic;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getLiwupic() {
            return liwupic;
        }

        public void setLiwupic(String liwupic) {
            this.liwupic = liwupic;
        }
    }
}
