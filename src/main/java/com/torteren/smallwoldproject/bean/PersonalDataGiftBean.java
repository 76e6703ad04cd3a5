/*
 * Holds one profile-detail response: String code, count and error around a single DataEntity of
 * profile Strings and a list of GiftListEntity records. GiftListEntity is nested in DataEntity,
 * which is nested in the bean, and both are non-static. Building a gift entry by hand therefore
 * takes a chain: bean.new DataEntity(), then data.new GiftListEntity(). Accessors store and return
 * values without checks or conversion.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * 个人信息礼物
 */

public class PersonalDataGiftBean {

    private DataEntity data;
    /**
     * Unlike PersonalBean, count, code and error are Strings here, so an absent value reads as
     * null rather than 0.
     */
    private String count;
    private String code;
    private String error;

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getCount() {
        return count;
    }

    public String getError() {
        return error;
    }



    public class DataEntity {

        private String shengao;
        private String address;
        private String tizhong;
        private String xingzuo;
        private String nianshouru;
        /**
         * age is a String in this bean but an int in PeopleNearbyBean. Comparing ages across them
         * needs Integer.parseInt, which throws on null or non-numeric text.
         */
        private String age;
        private String zhiye;
        /**
         * Null until setGiftList is called; the getter returns the same list, so callers should
         * check for null before iterating.
         */
        private List<GiftListEntity> giftList;

        public void setShengao(String shengao) {
            this.shengao = shengao;
        }

        public void setGiftList(List<GiftListEntity> giftList) {
            this.giftList = giftList;
        }

        public void setTizhong(String tizhong) {
            this.tizhong = tizhong;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setNianshouru(String nianshouru) {
            this.nianshouru = nianshouru;
        }

        public void setXingzuo(String xingzuo) {
            this.xingzuo = xingzuo;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setZhiye(String zhiye) {
            this.zhiye = zhiye;
        }

        public String getShengao() {
            return shengao;
        }

        public List<GiftListEntity> getGiftList() {
            return giftList;
        }

        public String getTizhong() {
            return tizhong;
        }

        public String getAddress() {
            return address;
        }

        public String getNianshouru() {
            return nianshouru;
        }

        public String getXingzuo() {
            return xingzuo;
        }

        public String getAge() {
            return age;
        }

        public String getZhiye() {
            return zhiye;
        }

        /**
         * Each gift entry holds a hidden reference to its DataEntity and, through that, to the
         * outer bean, so keeping any entry keeps the whole response reachable.
         */
        public class GiftListEntity {

            private String giftname;
            private String giftid;
            private String createtime;
            private String picture;
            /**
             * giftnum is a String, so totalling gifts means parsing each value, and one null or
             * non-numeric entry makes Integer.parseInt throw for the whole sum.
             */
            private String giftnum;

            public void setGiftname(String giftname) {
                this.giftname = giftname;
            }

            public void setGiftid(String giftid) {
                this.giftid = giftid;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public void setGiftnum(String giftnum) {
                this.giftnum = giftnum;
            }

            public String getGiftname() {
                return giftname;
            }

            public String getGiftid() {
                return giftid;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getPicture() {
                return picture;
            }

            public String getGiftnum() {
                return giftnum;
            }
        }
    }
}
