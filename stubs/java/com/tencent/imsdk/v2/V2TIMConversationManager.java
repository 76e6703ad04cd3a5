// Stand-in for the Tencent IM SDK's V2TIMConversationManager: the logged-in user's conversation
// list of the in-process IM, newest first, paged by index.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMConversationManager {
    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        V2TIMManager.addListener(V2TIMManager.conversationListeners, listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        V2TIMManager.conversationListeners.remove(listener);
    }

    /** {@code nextSeq} is the index to start from (0 = first page). */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        synchronized (V2TIMManager.class) {
            if (V2TIMManager.notLoggedIn(callback)) {
                return;
            }
            List<V2TIMConversation> all = V2TIMManager.sortedConversations(V2TIMManager.loginUser);
            int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
            int to = count <= 0 ? all.size() : Math.min(all.size(), from + count);
            List<V2TIMConversation> page = new java.util.ArrayList<>(all.subList(from, to));
            // The next seq handed back is this page's end index, so passing it in again resumes
            // right after this page; in the SDK it is an opaque paging cursor rather than a list
            // index.
            V2TIMManager.succeed(callback, new V2TIMConversationResult(to, to >= all.size(), page));
        }
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        synchronized (V2TIMManager.class) {
            if (V2TIMManager.notLoggedIn(callback)) {
                return;
            }
            V2TIMConversation c = V2TIMManager.conversations(V2TIMManager.loginUser).get(conversationID);
            if (c == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "conversation not found");
            } else {
                V2TIMManager.succeed(callback, c);
            }
        }
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        synchronized (V2TIMManager.class) {
            if (V2TIMManager.notLoggedIn(callback)) {
                return;
            }
            V2TIMManager.conversations(V2TIMManager.loginUser).remove(conversationID);
            V2TIMManager.succeed(callback);
        }
    }
}
