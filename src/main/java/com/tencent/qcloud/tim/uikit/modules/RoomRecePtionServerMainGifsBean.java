/*
 * Holds a nested data tree: msg, code and messageType at the top and a list of DataBean entries.
 * Each entry pairs a songli user (id, nickname, picture) with a shouli user (id, nickname) and
 * gift name, count, effect and message strings. Every class is plain getters and setters with no
 * logic, so unset ints read 0 and unset Strings read null.
 */
package com.tencent.qcloud.tim.uikit.modules;

import java.util.List;

public class RoomRecePtionServerMainGifsBean {

    private String msg;
    private int code;
    private int messageType;
    /**
     * Null until setData is called, so iterating getData() needs a null check first.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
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

    /**
     * Returns the stored list itself, so changes through it alter this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String headWear;
        private String shouliUserNiCheng;
        /**
         * The receiving user's id is an int while the nickname is a separate String, so the two
         * are set independently and are not kept in step here.
         */
        private int shouliUser;
        /**
         * Declared int here, whereas UserDefinedSignatureBean holds headHalo as a String, so
         * copying between them needs a parse or a toString.
         */
        private int headHalo;
        private String giftName;
        private String giftTexiao;
        private String xiaoxi;
        private String songliUserPic;
        private String gifteffects;
        /**
         * A String, so adding charm needs a parse first, and a null value makes Integer.parseInt
         * throw.
         */
        private String charmNum;
        private int songliUser;
        /**
         * Defaults to 0 when never set, which reads the same as a count of zero.
         */
        private int giftNum;
        private String songliUserNiCheng;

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

        public String getCharmNum() {
            return charmNum;
        }

        public void setCharmNum(String charmNum) {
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
