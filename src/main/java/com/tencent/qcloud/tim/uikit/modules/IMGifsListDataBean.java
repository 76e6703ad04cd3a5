/*
 * Holds a nested data tree: a top level with code, count and error integers wrapping one DataBean,
 * which carries three String amounts and lists of three item classes. Every class is plain state
 * with getters and setters and no logic, so nothing is validated or copied and unset fields keep
 * Java's 0, null or false. A caller walks getData(), then a list getter, then per-item getters,
 * checking for null at each step. The three item classes repeat one set of fields independently
 * rather than sharing a parent type.
 */
package com.tencent.qcloud.tim.uikit.modules;

import java.util.List;

public class IMGifsListDataBean {

    /**
     * Stays 0 until setCode is called, so an absent value cannot be told apart from a real 0.
     */
    private int code;
    /**
     * Kept as its own int; nothing here ties it to the size of any list in data.
     */
    private int count;
    /**
     * Null until setData is called, so chained calls such as getData().getGiftList() throw
     * NullPointerException on a bean that was never filled.
     */
    private DataBean data;
    /**
     * Held separately from code; both default to 0 and neither is checked by this class.
     */
    private int error;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the stored DataBean itself, so changes made through it show up in this bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    /**
     * Groups three String amounts with three lists of items; none of the lists is created here, so
     * each starts as null rather than empty.
     */
    public static class DataBean {

        /**
         * These three amounts are Strings, so arithmetic needs a parse first, and Integer.parseInt
         * on a null or non-numeric value throws NumberFormatException.
         */
        private String diamonds;
        private String jinbi;
        private String meili;
        /**
         * Null until set; loops over it need a null check, since an empty list is never supplied
         * by default.
         */
        private List<GiftListBean> giftList;
        private List<FensiListBean> fensiList;
        private List<PublicGiftBean> publicGiftBeans;

        public String getDiamonds() {
            return diamonds;
        }

        public void setDiamonds(String diamonds) {
            this.diamonds = diamonds;
        }

        public String getJinbi() {
            return jinbi;
        }

        public void setJinbi(String jinbi) {
            this.jinbi = jinbi;
        }

        public String getMeili() {
            return meili;
        }

        public void setMeili(String meili) {
            this.meili = meili;
        }

        /**
         * Hands back the same list object, not a copy, so adding or removing items through it
         * changes this bean.
         */
        public List<GiftListBean> getGiftList() {
            return giftList;
        }

        /**
         * Stores the caller's list by reference; later changes the caller makes to that list are
         * seen here too.
         */
        public void setGiftList(List<GiftListBean> giftList) {
            this.giftList = giftList;
        }

        /**
         * Same reference semantics as getGiftList: no copy on read, and null until setFensiList
         * runs.
         */
        public List<FensiListBean> getFensiList() {
            return fensiList;
        }

        public void setFensiList(List<FensiListBean> fensiList) {
            this.fensiList = fensiList;
        }

        /**
         * 公屏礼物使用
         */
        public static class PublicGiftBean {

            /**
             * The same fifteen fields in the same order as GiftListBean and FensiListBean, plus
             * the one flag below.
             */
            private String createtime;
            private String gifteffects;
            /**
             * Int fields like this one read 0 when never set, which looks the same as a genuine 0.
             */
            private int giftgrade;
            private String giftname;
            private int goldmoney;
            private int goumaifangshi;
            /**
             * An int id defaulting to 0, so an item with no id set still returns a number.
             */
            private int id;
            private int liwuguishu;
            private String picture;
            private String remarks;
            private int shifouguizu;
            private int shifouquanfu;
            private int status;
            private String svgaaddress;
            private int version;
            /**
             * The only member beyond the shared fifteen; the explicit false matches Java's
             * default, so a new item starts unflagged.
             */
            private boolean gifItemPosition = false;

            /**
             * Uses the "is" prefix for a boolean, making the JavaBeans property name
             * gifItemPosition.
             */
            public boolean isGifItemPosition() {
                return gifItemPosition;
            }

            /**
             * Changes the flag on this object in place, so every list holding the same instance
             * sees the new value.
             */
            public void setGifItemPosition(boolean gifItemPosition) {
                this.gifItemPosition = gifItemPosition;
            }

            /**
             * Kept as the raw String it was given; no date parsing or format check happens here.
             */
            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getGifteffects() {
                return gifteffects;
            }

            public void setGifteffects(String gifteffects) {
                this.gifteffects = gifteffects;
            }

            public int getGiftgrade() {
                return giftgrade;
            }

            public void setGiftgrade(int giftgrade) {
                this.giftgrade = giftgrade;
            }

            public String getGiftname() {
                return giftname;
            }

            public void setGiftname(String giftname) {
                this.giftname = giftname;
            }

            public int getGoldmoney() {
                return goldmoney;
            }

            public void setGoldmoney(int goldmoney) {
                this.goldmoney = goldmoney;
            }

            public int getGoumaifangshi() {
                return goumaifangshi;
            }

            public void setGoumaifangshi(int goumaifangshi) {
                this.goumaifangshi = goumaifangshi;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getLiwuguishu() {
                return liwuguishu;
            }

            public void setLiwuguishu(int liwuguishu) {
                this.liwuguishu = liwuguishu;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public int getShifouguizu() {
                return shifouguizu;
            }

            public void setShifouguizu(int shifouguizu) {
                this.shifouguizu = shifouguizu;
            }

            public int getShifouquanfu() {
                return shifouquanfu;
            }

            public void setShifouquanfu(int shifouquanfu) {
                this.shifouquanfu = shifouquanfu;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getSvgaaddress() {
                return svgaaddress;
            }

            public void setSvgaaddress(String svgaaddress) {
                this.svgaaddress = svgaaddress;
            }

            public int getVersion() {
                return version;
            }

            public void setVersion(int version) {
                this.version = version;
            }
        }


        /**
         * Mirrors PublicGiftBean minus the gifItemPosition flag, but with no shared superclass, so
         * a field added to one class must be added to each of the others by hand.
         */
        public static class GiftListBean {

            private String createtime;
            private String gifteffects;
            private int giftgrade;
            private String giftname;
            private int goldmoney;
            private int goumaifangshi;
            /**
             * Defaults to 0 like the other ints, so a missing id reads as 0.
             */
            private int id;
            private int liwuguishu;
            /**
             * A String held as given, with no check that it is non-empty.
             */
            private String picture;
            private String remarks;
            private int shifouguizu;
            private int shifouquanfu;
            private int status;
            private String svgaaddress;
            /**
             * An int that defaults to 0 and is never compared or incremented by this class.
             */
            private int version;

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getGifteffects() {
                return gifteffects;
            }

            public void setGifteffects(String gifteffects) {
                this.gifteffects = gifteffects;
            }

            public int getGiftgrade() {
                return giftgrade;
            }

            public void setGiftgrade(int giftgrade) {
                this.giftgrade = giftgrade;
            }

            public String getGiftname() {
                return giftname;
            }

            public void setGiftname(String giftname) {
                this.giftname = giftname;
            }

            public int getGoldmoney() {
                return goldmoney;
            }

            public void setGoldmoney(int goldmoney) {
                this.goldmoney = goldmoney;
            }

            public int getGoumaifangshi() {
                return goumaifangshi;
            }

            public void setGoumaifangshi(int goumaifangshi) {
                this.goumaifangshi = goumaifangshi;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getLiwuguishu() {
                return liwuguishu;
            }

            public void setLiwuguishu(int liwuguishu) {
                this.liwuguishu = liwuguishu;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public int getShifouguizu() {
                return shifouguizu;
            }

            public void setShifouguizu(int shifouguizu) {
                this.shifouguizu = shifouguizu;
            }

            public int getShifouquanfu() {
                return shifouquanfu;
            }

            public void setShifouquanfu(int shifouquanfu) {
                this.shifouquanfu = shifouquanfu;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getSvgaaddress() {
                return svgaaddress;
            }

            public void setSvgaaddress(String svgaaddress) {
                this.svgaaddress = svgaaddress;
            }

            public int getVersion() {
                return version;
            }

            public void setVersion(int version) {
                this.version = version;
            }
        }

        /**
         * Same fifteen fields as GiftListBean, declared separately, so the two types are not
         * interchangeable even though their contents match.
         */
        public static class FensiListBean {

            private String createtime;
            private String gifteffects;
            private int giftgrade;
            private String giftname;
            private int goldmoney;
            private int goumaifangshi;
            /**
             * An int id with the same default-0 behaviour as in the other item classes.
             */
            private int id;
            private int liwuguishu;
            private String picture;
            private String remarks;
            private int shifouguizu;
            private int shifouquanfu;
            private int status;
            private String svgaaddress;
            /**
             * Defaults to 0 until setVersion is called.
             */
            private int version;

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getGifteffects() {
                return gifteffects;
            }

            public void setGifteffects(String gifteffects) {
                this.gifteffects = gifteffects;
            }

            public int getGiftgrade() {
                return giftgrade;
            }

            public void setGiftgrade(int giftgrade) {
                this.giftgrade = giftgrade;
            }

            public String getGiftname() {
                return giftname;
            }

            public void setGiftname(String giftname) {
                this.giftname = giftname;
            }

            public int getGoldmoney() {
                return goldmoney;
            }

            public void setGoldmoney(int goldmoney) {
                this.goldmoney = goldmoney;
            }

            public int getGoumaifangshi() {
                return goumaifangshi;
            }

            public void setGoumaifangshi(int goumaifangshi) {
                this.goumaifangshi = goumaifangshi;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getLiwuguishu() {
                return liwuguishu;
            }

            public void setLiwuguishu(int liwuguishu) {
                this.liwuguishu = liwuguishu;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public int getShifouguizu() {
                return shifouguizu;
            }

            public void setShifouguizu(int shifouguizu) {
                this.shifouguizu = shifouguizu;
            }

            public int getShifouquanfu() {
                return shifouquanfu;
            }

            public void setShifouquanfu(int shifouquanfu) {
                this.shifouquanfu = shifouquanfu;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getSvgaaddress() {
                return svgaaddress;
            }

            public void setSvgaaddress(String svgaaddress) {
                this.svgaaddress = svgaaddress;
            }

            /**
             * Plain read of the stored version with no conversion.
             */
            public int getVersion() {
                return version;
            }

            public void setVersion(int version) {
                this.version = version;
            }
        }
    }
}
