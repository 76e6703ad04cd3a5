/*
 * Holds a three-level tree of mutable values: the outer object keeps three ints and one DataBean,
 * DataBean keeps three Strings and lists of item beans, and the item beans share the same fifteen
 * fields, one type adding a boolean flag. Every member is a plain field behind a getter and setter
 * with no checks, copying or derived values, so a getter returns exactly what its setter last
 * stored. No constructor sets anything up, so every reference starts as null and every int as 0
 * until its setter runs.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 *  礼物
 */
public class IMGifsListDataBean {

    /**
     * code is a primitive int, so a value that was never set and a stored 0 read back the same
     * through getCode; a caller cannot tell the two apart.
     */
    private int code;
    /**
     * data starts as null and stays null until setData is called, so getData().getGiftList() on a
     * fresh object throws NullPointerException; check getData() for null before going deeper.
     */
    private DataBean data;
    /**
     * Like code, error defaults to 0 and has no separate unset state.
     */
    private int error;
    /**
     * count is held apart from the lists inside data; nothing here keeps it equal to the size of
     * giftList or any other list, so code that needs a list length should read it from the list
     * itself.
     */
    private int count;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored DataBean reference itself, so changes a caller makes to the returned
     * object are seen by every later getData call on this bean.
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Declared static, so a DataBean can be created with new IMGifsListDataBean.DataBean() without
     * an enclosing IMGifsListDataBean, and it holds no reference to one.
     */
    public static class DataBean {

        /**
         * diamonds, jinbi and meili are kept as Strings, not numbers, so any arithmetic or
         * comparison on them needs an explicit parse by the caller, and Integer.parseInt throws on
         * a null or non-numeric value.
         */
        private String diamonds;
        private String jinbi;
        private String meili;
        /**
         * giftList and fensiList hold different element types even though GiftListBean and
         * FensiListBean declare the same fields, so a list of one cannot be assigned to the other
         * without copying each item across.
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
         * Hands back the same List object that setGiftList stored, not a copy; adding or removing
         * items through it changes the list this bean holds. Returns null until setGiftList has
         * been called.
         */
        public List<GiftListBean> getGiftList() {
            return giftList;
        }

        /**
         * Stores the caller's list by reference, so later changes the caller makes to that list
         * are visible through getGiftList.
         */
        public void setGiftList(List<GiftListBean> giftList) {
            this.giftList = giftList;
        }

        public List<FensiListBean> getFensiList() {
            return fensiList;
        }

        public void setFensiList(List<FensiListBean> fensiList) {
            this.fensiList = fensiList;
        }


        /**
         * Static nested class with fifteen independent fields and nothing beyond get and set; its
         * fields match GiftListBean and PublicGiftBean name for name and type for type, and a
         * field added here is not seen by the other two.
         */
        public static class FensiListBean {

            private String createtime;
            private String gifteffects;
            /**
             * giftgrade, goldmoney, goumaifangshi, id, liwuguishu, shifouguizu, shifouquanfu,
             * status and version are ints and read as 0 when never set, while the String fields
             * read as null; code that shows these values has to handle both defaults.
             */
            private int giftgrade;
            private String giftname;
            private int goldmoney;
            private int goumaifangshi;
            /**
             * id is a primitive int, so two items that were never given an id both report 0 and
             * look like the same item to any code that matches on getId.
             */
            private int id;
            private int liwuguishu;
            private String picture;
            private String remarks;
            private int shifouguizu;
            private int shifouquanfu;
            private int status;
            /**
             * svgaaddress and picture are plain Strings with no format check here; whatever text
             * is stored is returned unchanged.
             */
            private String svgaaddress;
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
         * Same fifteen fields and accessors as FensiListBean, but a separate type, so the two are
         * not interchangeable and neither is a subtype of the other.
         */
        public static class GiftListBean {

            private String createtime;
            private String gifteffects;
            private int giftgrade;
            private String giftname;
            /**
             * goldmoney is an int, so a sum over many items held in an int wraps around past
             * 2147483647; add into a long when totalling.
             */
            private int goldmoney;
            private int goumaifangshi;
            private int id;
            private int liwuguishu;
            private String picture;
            private String remarks;
            private int shifouguizu;
            private int shifouquanfu;
            private int status;
            private String svgaaddress;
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
         * Same fifteen fields as GiftListBean plus gifItemPosition, making it the only item type
         * here with a boolean field.
         */
        public static class PublicGiftBean {
            /**
             * Set to false on creation, which is also Java's default for a boolean field, so a
             * fresh PublicGiftBean reports false from isGifItemPosition until
             * setGifItemPosition(true) is called; the getter uses the is- prefix, not get-.
             */
            private boolean gifItemPosition = false;

            public boolean isGifItemPosition() {
                return gifItemPosition;
            }

            public void setGifItemPosition(boolean gifItemPosition) {
                this.gifItemPosition = gifItemPosition;
            }

            /**
             * These fields match GiftListBean field for field, with the same types; they are
             * declared after the flag's accessors but act like the fields of the other item types.
             */
            private String createtime;
            private String gifteffects;
            private int giftgrade;
            private String giftname;
            private int goldmoney;
            private int goumaifangshi;
            private int id;
            private int liwuguishu;
            private String picture;
            private String remarks;
            private int shifouguizu;
            private int shifouquanfu;
            private int status;
            private String svgaaddress;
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
    }
}
