// Stand-in for the Tencent IM SDK's V2TIMGroupInfo: plain group data (id, type, name, face,
// introduction, notification, owner, member count) kept by the in-process IM.
package com.tencent.imsdk.v2;

/**
 * Holds only eight group fields, unlike the SDK's group info, which also carries settings such as
 * the join option, the mute-all flag and the creation time.
 */
public class V2TIMGroupInfo {
    String groupID;
    String groupType;
    String groupName;
    String faceUrl;
    String introduction;
    String notification;
    String owner;
    int memberCount;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getOwner() {
        return owner;
    }

    public int getMemberCount() {
        return memberCount;
    }

    V2TIMGroupInfo copy() {
        V2TIMGroupInfo c = new V2TIMGroupInfo();
        c.groupID = groupID;
        c.groupType = groupType;
        c.groupName = groupName;
        c.faceUrl = faceUrl;
        c.introduction = introduction;
        c.notification = notification;
        c.owner = owner;
        c.memberCount = memberCount;
        return c;
    }
}
