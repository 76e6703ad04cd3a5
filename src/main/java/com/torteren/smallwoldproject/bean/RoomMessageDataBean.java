/*
 * Holds a list of room message entries, each a MessageDataBean with sender details and an int
 * messageType. The outer list is a public field, so it can be read or replaced directly as well as
 * through the accessors. Every entry field except messageType is a String, sex and userid
 * included, so callers compare text rather than numbers.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * 房间消息发送数据
 */
public class RoomMessageDataBean {

    /**
     * null until set; getMessageDataBeans returns this same list object, so adding to the returned
     * list changes this bean.
     */
    public List<MessageDataBean> messageDataBeans;

    public List<MessageDataBean> getMessageDataBeans() {
        return messageDataBeans;
    }

    public void setMessageDataBeans(List<MessageDataBean> messageDataBeans) {
        this.messageDataBeans = messageDataBeans;
    }

    /**
     * Being static, entries can be created without an outer instance, e.g. new
     * RoomMessageDataBean.MessageDataBean().
     */
    public static class MessageDataBean {
        private String message;
        private String name;
        private String pic;
        private String userid;
        private String sex;
        //房间头像框
        private String nobilityPic;
        private String maiId;
        private String TXuserId;
        private String isfensi;
        private String roomrole;
        /**
         * Reads as 0 when never set, while the String fields read as null.
         */
        private int messageType;

        public String getRoomrole() {
            return roomrole;
        }

        public void setRoomrole(String roomrole) {
            this.roomrole = roomrole;
        }

        public String getIsfensi() {
            return isfensi;
        }

        public void setIsfensi(String isfensi) {
            this.isfensi = isfensi;
        }

        public String getNobilityPic() {
            return nobilityPic;
        }

        public void setNobilityPic(String nobilityPic) {
            this.nobilityPic = nobilityPic;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getMaiId() {
            return maiId;
        }

        public void setMaiId(String maiId) {
            this.maiId = maiId;
        }

        public String getTXuserId() {
            return TXuserId;
        }

        public void setTXuserId(String TXuserId) {
            this.TXuserId = TXuserId;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public int getMessageType() {
            return messageType;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }

        /**
         * Prints only message, name, pic, userid and messageType, so two entries that differ only
         * in sex, nobilityPic, maiId, TXuserId, isfensi or roomrole print the same; the text
         * starts with the outer class name RoomMessageDataBean.
         */
        @Override
        public String toString() {
            return "RoomMessageDataBean{" +
                    "message='" + message + '\'' +
                    ", name='" + name + '\'' +
                    ", pic='" + pic + '\'' +
                    ", userid='" + userid + '\'' +
                    ", messageType=" + messageType +
                    '}';
        }
    }
}
