/*
 * Holds an outer object with three ints and a DataEntity, which keeps two ints and a list of
 * ListEntity items; all access goes through plain setters and getters that store and return values
 * unchanged.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

public class JewelListDataBean {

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
     * code, count and error are primitive ints, so each reads as 0 until its setter runs.
     */
    private int code;
    private DataEntity data;
    private int count;
    private int error;


    /**
     * Static, so a DataEntity can be created without an outer JewelListDataBean instance.
     */
    public static class DataEntity {

        private int bili;

        public void setYue(int yue) {
            this.yue = yue;
        }

        public void setBili(int bili) {
            this.bili = bili;
        }

        /**
         * Stores the list by reference; getList returns that same object, or null if setList was
         * never called.
         */
        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public int getYue() {
            return yue;
        }

        public int getBili() {
            return bili;
        }

        public List<ListEntity> getList() {
            return list;
        }

        private int yue;
        private List<ListEntity> list;

        /**
         * Not static, so each ListEntity is tied to an enclosing DataEntity and must be created as
         * dataEntity.new ListEntity(); it cannot be built from a static context without one.
         */
        public class ListEntity {
            private String applepayid;

            public void setApplepayid(String applepayid) {
                this.applepayid = applepayid;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public void setZuanshi(int zuanshi) {
                this.zuanshi = zuanshi;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getApplepayid() {
                return applepayid;
            }

            public int getMoney() {
                return money;
            }

            public int getZuanshi() {
                return zuanshi;
            }

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }

            private int money;
            private int zuanshi;
            private String name;
            private int id;

        }
    }
}
