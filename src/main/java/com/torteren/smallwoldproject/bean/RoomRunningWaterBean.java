/*
 * Holds a code, a message and a list of DataBean rows, each pairing sender fields (id, nick, pic)
 * with a receiver nick and the gift name, picture, count, total and time. Only storage happens
 * here: the list keeps whatever order the caller supplied and nothing recomputes the total, so
 * zongjiazhi is returned as set even when it does not equal a unit price times giftnum; no unit
 * price is stored to check against.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * 房间流水：房间里送出的礼物记录（APP_roomliushui，分页，新的在前）。
 */
public class RoomRunningWaterBean {

    private int code;
    private String msg;
    /**
     * Null until setData runs and shared by reference with the caller.
     */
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

        private int songliUserid;//送礼人id
        private String songliNick;//送礼人昵称
        private String songliPic;//送礼人头像
        /**
         * Only the receiver's nickname is stored; there is no receiver id or picture field, so
         * code that needs them cannot get them from this row.
         */
        private String shouliNick;//收礼人昵称
        private String giftname;//礼物名称
        private String giftpic;//礼物图片
        private int giftnum;//礼物数量
        /**
         * 这条记录的钻石总价值（单价 x 数量）。
         */
        private int zongjiazhi;
        /**
         * createtime is a String; sorting rows by it needs parsing unless its format happens to
         * sort as text.
         */
        private String createtime;

        public int getSongliUserid() {
            return songliUserid;
        }

        public void setSongliUserid(int songliUserid) {
            this.songliUserid = songliUserid;
        }

        public String getSongliNick() {
            return songliNick;
        }

        public void setSongliNick(String songliNick) {
            this.songliNick = songliNick;
        }

        public String getSongliPic() {
            return songliPic;
        }

        public void setSongliPic(String songliPic) {
            this.songliPic = songliPic;
        }

        public String getShouliNick() {
            return shouliNick;
        }

        public void setShouliNick(String shouliNick) {
            this.shouliNick = shouliNick;
        }

        public String getGiftname() {
            return giftname;
        }

        public void setGiftname(String giftname) {
            this.giftname = giftname;
        }

        public String getGiftpic() {
            return giftpic;
        }

        public void setGiftpic(String giftpic) {
            this.giftpic = giftpic;
        }

        public int getGiftnum() {
            return giftnum;
        }

        public void setGiftnum(int giftnum) {
            this.giftnum = giftnum;
        }

        public int getZongjiazhi() {
            return zongjiazhi;
        }

        public void setZongjiazhi(int zongjiazhi) {
            this.zongjiazhi = zongjiazhi;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
