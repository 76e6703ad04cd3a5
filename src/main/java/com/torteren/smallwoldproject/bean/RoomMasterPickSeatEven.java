/*
 * Carries a request to put a user on a seat: the invited user's id and a seat position, both set
 * by the constructor and changeable later through setters.
 */
package com.torteren.smallwoldproject.bean;

/**
 * 房主邀请用户上麦
 */
public class RoomMasterPickSeatEven {

    private String inviteUserId;
    private int positionWheat;

    public RoomMasterPickSeatEven(String inviteUserId, int positionWheat) {
        this.inviteUserId = inviteUserId;
        this.positionWheat = positionWheat;
    }

    public String getInviteUserId() {
        return inviteUserId;
    }

    public void setInviteUserId(String inviteUserId) {
        this.inviteUserId = inviteUserId;
    }

    public int getPositionWheat() {
        return positionWheat;
    }

    public void setPositionWheat(int positionWheat) {
        this.positionWheat = positionWheat;
    }
}
