// Stand-in for the Tencent IM SDK's V2TIMGroupManager: group attributes (the voice room keeps its
// seats there), member list and group info of the in-process IM. Attribute changes reach every
// V2TIMGroupListener of the logged-in user when it is a member of the group, its own changes too.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMGroupManager {
    V2TIMGroupManager() {
    }

    /** Replaces all attributes of the group. */
    public void initGroupAttributes(String groupID, HashMap<String, String> attributes, V2TIMCallback callback) {
        synchronized (V2TIMManager.class) {
            V2TIMManager.Group g = V2TIMManager.groupFor(groupID, callback);
            if (g == null) {
                return;
            }
            g.attributes.clear();
            if (attributes != null) {
                g.attributes.putAll(attributes);
            }
            V2TIMManager.attributesChanged(g);
            V2TIMManager.succeed(callback);
        }
    }

    /** Adds or overwrites the given attributes. */
    public void setGroupAttributes(String groupID, HashMap<String, String> attributes, V2TIMCallback callback) {
        synchronized (V2TIMManager.class) {
            V2TIMManager.Group g = V2TIMManager.groupFor(groupID, callback);
            if (g == null) {
                return;
            }
            if (attributes != null) {
                g.attributes.putAll(attributes);
            }
            V2TIMManager.attributesChanged(g);
            V2TIMManager.succeed(callback);
        }
    }

    /** Removes the given keys; null removes all. */
    public void deleteGroupAttributes(String groupID, List<String> keys, V2TIMCallback callback) {
        synchronized (V2TIMManager.class) {
            V2TIMManager.Group g = V2TIMManager.groupFor(groupID, callback);
            if (g == null) {
                return;
            }
            if (keys == null) {
                g.attributes.clear();
            } else {
                for (String k : keys) {
                    g.attributes.remove(k);
                }
            }
            V2TIMManager.attributesChanged(g);
            V2TIMManager.succeed(callback);
        }
    }

    /** The given keys; null = all attributes. */
    public void getGroupAttributes(String groupID, List<String> keys, V2TIMValueCallback<Map<String, String>> callback) {
        synchronized (V2TIMManager.class) {
            V2TIMManager.Group g = V2TIMManager.groupFor(groupID, callback);
            if (g == null) {
                return;
            }
            Map<String, String> out = new HashMap<>();
            if (keys == null) {
                out.putAll(g.attributes);
            } else {
                for (String k : keys) {
                    if (g.attributes.containsKey(k)) {
                        out.put(k, g.attributes.get(k));
                    }
                }
            }
            V2TIMManager.succeed(callback, out);
        }
    }

    /** All members in join order (one page; filter and nextSeq are not used). */
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        synchronized (V2TIMManager.class) {
            V2TIMManager.Group g = V2TIMManager.groupFor(groupID, callback);
            if (g == null) {
                return;
            }
            List<V2TIMGroupMemberFullInfo> list = new ArrayList<>();
            for (String userID : g.members.keySet()) {
                list.add(V2TIMManager.memberInfo(g, userID));
            }
            V2TIMManager.succeed(callback, new V2TIMGroupMemberInfoResult(0, list));
        }
    }

    /**
     * Ids with no group are left out of the list here without an error. The SDK answers with a
     * list of V2TIMGroupInfoResult instead, one per id, each carrying its own result code.
     */
    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        synchronized (V2TIMManager.class) {
            List<V2TIMGroupInfo> list = new ArrayList<>();
            if (groupIDList != null) {
                for (String id : groupIDList) {
                    V2TIMManager.Group g = V2TIMManager.groups.get(id);
                    if (g != null) {
                        list.add(V2TIMManager.groupInfo(g));
                    }
                }
            }
            V2TIMManager.succeed(callback, list);
        }
    }

    /** Takes over the name, face, introduction and notification that are set in {@code info}. */
    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        synchronized (V2TIMManager.class) {
            V2TIMManager.Group g = V2TIMManager.groupFor(info == null ? null : info.groupID, callback);
            if (g == null) {
                return;
            }
            if (info.groupName != null) {
                g.info.groupName = info.groupName;
            }
            if (info.faceUrl != null) {
                g.info.faceUrl = info.faceUrl;
            }
            if (info.introduction != null) {
                g.info.introduction = info.introduction;
            }
            if (info.notification != null) {
                g.info.notification = info.notification;
            }
            V2TIMManager.groupInfoChanged(g);
            V2TIMManager.succeed(callback);
        }
    }
}
