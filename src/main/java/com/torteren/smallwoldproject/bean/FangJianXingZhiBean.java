/*
 * Holds int fields code, count and error plus a nested DataEntity with two int fields, txcode and
 * xingzhi, using plain accessors with no checks. Data stays null until setData runs, and unset
 * ints read as 0.
 */
package com.torteren.smallwoldproject.bean;

public class FangJianXingZhiBean {

    private int code;
    private DataEntity data;
    private int count;
    private int error;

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
     * Static nested class, so an instance can be created on its own with new
     * FangJianXingZhiBean.DataEntity(), without an enclosing object.
     */
    public static class DataEntity {

        private int txcode;
        private int xingzhi;

        public int getTxcode() {
            return txcode;
        }

        public void setTxcode(int txcode) {
            this.txcode = txcode;
        }

        public void setXingzhi(int xingzhi) {
            this.xingzhi = xingzhi;
        }

        public int getXingzhi() {
            return xingzhi;
        }
    }
}
