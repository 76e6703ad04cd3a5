// Stand-in for the Tencent IM SDK's V2TIMUserFullInfo: a user's profile as kept by the in-process
// IM. setSelfInfo copies only the fields that were set (null = unchanged); custom info is merged
// key by key and is never null when read.
package com.tencent.imsdk.v2;

import java.util.HashMap;
import java.util.Map;

public class V2TIMUserFullInfo extends V2TIMUserInfo {
    String selfSignature;
    HashMap<String, byte[]> customInfo = new HashMap<>();

    public V2TIMUserFullInfo() {
    }

    /** Profile of another user, for V2TIMManager.putUserInfo in tests. */
    public V2TIMUserFullInfo(String userID) {
        this.userID = userID;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getSelfSignature() {
        return selfSignature;
    }

    public void setSelfSignature(String selfSignature) {
        this.selfSignature = selfSignature;
    }

    public Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(Map<String, byte[]> customInfo) {
        this.customInfo = customInfo == null ? new HashMap<String, byte[]>() : new HashMap<>(customInfo);
    }

    V2TIMUserFullInfo copy() {
        V2TIMUserFullInfo c = new V2TIMUserFullInfo(userID);
        c.nickName = nickName;
        c.faceUrl = faceUrl;
        c.selfSignature = selfSignature;
        c.customInfo = new HashMap<>(customInfo);
        return c;
    }

    /** Takes over the fields set in {@code info}. */
    void merge(V2TIMUserFullInfo info) {
        if (info.nickName != null) {
            nickName = info.nickName;
        }
        if (info.faceUrl != null) {
            faceUrl = info.faceUrl;
        }
        if (info.selfSignature != null) {
            selfSignature = info.selfSignature;
        }
        if (info.customInfo != null) {
            customInfo.putAll(info.customInfo);
        }
    }
}
