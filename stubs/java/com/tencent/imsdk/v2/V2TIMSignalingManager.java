// Stand-in for the Tencent IM SDK's V2TIMSignalingManager: invitations between users of the
// in-process IM (seat requests/invites of the voice room). Invitations stay open until accepted,
// rejected or cancelled; the timeout is not run.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class V2TIMSignalingManager {
    V2TIMSignalingManager() {
    }

    public void addSignalingListener(V2TIMSignalingListener listener) {
        V2TIMManager.addListener(V2TIMManager.signalingListeners, listener);
    }

    public void removeSignalingListener(V2TIMSignalingListener listener) {
        V2TIMManager.signalingListeners.remove(listener);
    }

    public String invite(String invitee, String data, boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                         int timeout, V2TIMCallback callback) {
        // The onlineUserOnly, offlinePushInfo and timeout arguments are ignored here, unlike the
        // SDK, which uses them to limit delivery to online users, push to offline invitees and
        // time the invitation out.
        return V2TIMManager.invite(null, Collections.singletonList(invitee), data, callback);
    }

    public String inviteInGroup(String groupID, List<String> inviteeList, String data, boolean onlineUserOnly,
                                int timeout, V2TIMCallback callback) {
        // The onlineUserOnly and timeout arguments are ignored here, as in invite, so a group
        // invitation never times out.
        return V2TIMManager.invite(groupID, inviteeList == null ? new ArrayList<String>() : inviteeList, data, callback);
    }

    public void accept(String inviteID, String data, V2TIMCallback callback) {
        V2TIMManager.answerInvitation(inviteID, true, data, callback);
    }

    public void reject(String inviteID, String data, V2TIMCallback callback) {
        V2TIMManager.answerInvitation(inviteID, false, data, callback);
    }

    public void cancel(String inviteID, String data, V2TIMCallback callback) {
        V2TIMManager.cancelInvitation(inviteID, data, callback);
    }
}
