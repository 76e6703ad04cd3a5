/*
 * Bundles room details so they travel together: a room id, a code string, an anchor flag, a flag
 * saying whether to close the floating window, a picture string and an int room type. The getters
 * and setters only store and return the values, with booleans reading false and RoomType 0 until
 * set.
 */
package com.torteren.smallwoldproject.bean;

public class RoomMinimalityEvent {
    private String tengxunCode;
    private boolean isAnchor;
    private String userRoomId;
    private boolean isCloseRoomFloat;//是否要关闭悬浮窗，true是
    private String RoomImageFM;
    private int RoomType;

    public int getRoomType() {
        return RoomType;
    }

    public void setRoomType(int roomType) {
        RoomType = roomType;
    }

    public boolean isCloseRoomFloat() {
        return isCloseRoomFloat;
    }

    public void setCloseRoomFloat(boolean closeRoomFloat) {
        isCloseRoomFloat = closeRoomFloat;
    }

    public boolean isAnchor() {
        return isAnchor;
    }

    public void setAnchor(boolean anchor) {
        isAnchor = anchor;
    }

    public String getUserRoomId() {
        return userRoomId;
    }

    public void setUserRoomId(String userRoomId) {
        this.userRoomId = userRoomId;
    }

    public String getTengxunCode() {
        return tengxunCode;
    }

    public void setTengxunCode(String tengxunCode) {
        this.tengxunCode = tengxunCode;
    }

    public String getRoomImageFM() {
        return RoomImageFM;
    }

    public void setRoomImageFM(String roomImageFM) {
        RoomImageFM = roomImageFM;
    }
}
