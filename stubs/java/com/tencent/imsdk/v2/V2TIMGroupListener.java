// Stand-in for the Tencent IM SDK's V2TIMGroupListener: told on the main thread about groups the
// logged-in user is in (members entering, including the user itself, members leaving, dismissal,
// attribute changes with the full attribute map).
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.Map;

/**
 * Holds only five callbacks; the SDK class has more, such as onMemberKicked.
 */
public abstract class V2TIMGroupListener {
    public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
    }

    public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
    }

    public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
    }

    public void onGroupInfoChanged(String groupID) {
    }

    public void onGroupAttributeChanged(String groupID, Map<String, String> groupAttributeMap) {
    }
}
