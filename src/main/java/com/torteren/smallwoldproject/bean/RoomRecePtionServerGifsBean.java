/*
 * Holds a code, a msg and a messageType beside a list of nested DataBean records, each made of
 * five int and eight String fields. All members are bare fields with one getter and one setter
 * apiece, and there are no checks or conversions, so a value is read back exactly as it was
 * stored. It keeps no count, page or error value. Calls may come in any order; ints start at 0,
 * and msg and data start as null.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

public class RoomRecePtionServerGifsBean {

    private int code;
    private String msg;
    private int messageType;
    /**
     * setData keeps the list it is given rather than a copy, so later changes the caller makes to
     * that list show up through getData. A null or empty list is stored as is.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested record that can be created on its own, without an outer bean. It has no equals
     * or hashCode of its own, so equality is object identity.
     */
    public static class DataBean {

        /**
         * shouliUser, headHalo, charmNum, songliUser and giftNum are ints defaulting to 0. A
         * record whose giftNum was never set therefore reports 0 rather than signalling that the
         * value is absent.
         */
        private int shouliUser;
        private int headHalo;
        private String shouliUserNiCheng;
        private String giftName;
        private String giftTexiao;
        private String xiaoxi;
        private String songliUserPic;
        /**
         * Declared as a String, not a number, so any numeric reading of gifteffects is left to the
         * caller.
         */
        private String gifteffects;
        private int charmNum;
        private int songliUser;
        private int giftNum;
        private String songliUserNiCheng;
        private String headWear;

        public String getHeadWear() {
            return headWear;
        }

        public void setHeadWear(String headWear) {
            this.headWear = headWear;
        }

        public String getShouliUserNiCheng() {
            return shouliUserNiCheng;
        }

        public void setShouliUserNiCheng(String shouliUserNiCheng) {
            this.shouliUserNiCheng = shouliUserNiCheng;
        }

        public int getShouliUser() {
            return shouliUser;
        }

        public void setShouliUser(int shouliUser) {
            this.shouliUser = shouliUser;
        }

        public int getHeadHalo() {
            return headHalo;
        }

        public void setHeadHalo(int headHalo) {
            this.headHalo = headHalo;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public String getGiftTexiao() {
            return giftTexiao;
        }

        public void setGiftTexiao(String giftTexiao) {
            this.giftTexiao = giftTexiao;
        }

        public String getXiaoxi() {
            return xiaoxi;
        }

        public void setXiaoxi(String xiaoxi) {
            this.xiaoxi = xiaoxi;
        }

        public String getSongliUserPic() {
            return songliUserPic;
        }

        public void setSongliUserPic(String songliUserPic) {
            this.songliUserPic = songliUserPic;
        }

        public String getGifteffects() {
            return gifteffects;
        }

        public void setGifteffects(String gifteffects) {
            this.gifteffects = gifteffects;
        }

        public int getCharmNum() {
            return charmNum;
        }

        public void setCharmNum(int charmNum) {
            this.charmNum = charmNum;
        }

        public int getSongliUser() {
            return songliUser;
        }

        public void setSongliUser(int songliUser) {
            this.songliUser = songliUser;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        public String getSongliUserNiCheng() {
            return songliUserNiCheng;
        }

        public void setSongliUserNiCheng(String songliUserNiCheng) {
            this.songliUserNiCheng = songliUserNiCheng;
        }
    }
}
