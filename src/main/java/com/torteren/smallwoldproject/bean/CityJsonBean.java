/*
 * Holds a tree of provinces and cities. The response wraps a data object whose list has one entry
 * per province, and each province holds its cities. Each city carries its own cityid and the
 * provinceid of its parent. Getting to a city goes through
 * getData().getList().get(i).getCitiesList().get(j), and any step can be null if the response left
 * it out.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * Provinces and their cities.
 */
public class CityJsonBean {

    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * A name only; the numeric id of a province appears only on its cities, as provinceid.
             */
            private String province;
            private List<CitiesListBean> citiesList;

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public List<CitiesListBean> getCitiesList() {
                return citiesList;
            }

            public void setCitiesList(List<CitiesListBean> citiesList) {
                this.citiesList = citiesList;
            }

            public static class CitiesListBean {

                private String city;
                private int cityid;
                /**
                 * Repeats the parent province's id; nothing here checks that it matches the
                 * province the city is listed under.
                 */
                private int provinceid;

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public int getCityid() {
                    return cityid;
                }

                public void setCityid(int cityid) {
                    this.cityid = cityid;
                }

                public int getProvinceid() {
                    return provinceid;
                }

                public void setProvinceid(int provinceid) {
                    this.provinceid = provinceid;
                }
            }
        }
    }
}
