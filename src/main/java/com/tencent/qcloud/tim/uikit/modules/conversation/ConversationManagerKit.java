/*
 * Mirrors the IM conversation list in memory, sorted by last-message time with the newest first,
 * and pushes the summed unread count to registered watchers. loadConversation replaces the list by
 * paging through the SDK until it reports the end. The listener that init installs merges new and
 * changed conversations as they arrive. After either path the list is sorted again and every
 * watcher gets the recomputed total. destroyConversation empties both lists but leaves the SDK
 * listener registered.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The logged-in user's conversation list, newest first, and its total unread count. It follows
 * the IM's conversation events (after TUIKit.init) and tells every MessageUnreadWatcher the new
 * total whenever a conversation changes.
 */
public class ConversationManagerKit {
    private static final String TAG = "ConversationManagerKit";
    /**
     * Conversations asked for per page; loading goes on page after page until the SDK reports it
     * has finished.
     */
    private static final int PAGE_SIZE = 100;
    /**
     * Created eagerly as the single instance that TUIKit and screens share.
     */
    private static final ConversationManagerKit instance = new ConversationManagerKit();

    /**
     * Kept newest first by sort after every load or merge.
     */
    private final List<V2TIMConversation> conversations = new ArrayList<>();
    /**
     * Watchers stay here until removeUnreadWatcher or destroyConversation.
     */
    private final List<MessageUnreadWatcher> unreadWatchers = new ArrayList<>();
    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            merge(conversationList);
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            merge(conversationList);
        }
    };

    private ConversationManagerKit() {
    }

    public static ConversationManagerKit getInstance() {
        return instance;
    }

    /** Starts following the IM's conversation events (TUIKit.init calls it). */
    public void init() {
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    /** Loads the whole list from the IM; {@code callBack} gets the list. */
    public void loadConversation(final IUIKitCallBack callBack) {
        // Pages gather here and replace the list only when all have arrived, so a failure midway
        // leaves the old list in place.
        final List<V2TIMConversation> loaded = new ArrayList<>();
        loadPage(0, loaded, callBack);
    }

    /**
     * seq 0 asks for the first page, and each answer gives the seq of the next one.
     */
    private void loadPage(long seq, final List<V2TIMConversation> loaded, final IUIKitCallBack callBack) {
        V2TIMManager.getConversationManager().getConversationList(seq, PAGE_SIZE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                loaded.addAll(result.getConversationList());
                // Not finished yet: fetches the next page from nextSeq, with the same accumulator
                // and callback.
                if (!result.isFinished()) {
                    loadPage(result.getNextSeq(), loaded, callBack);
                    return;
                }
                // Replaces rather than merges, so conversations missing from the loaded result
                // drop out.
                conversations.clear();
                conversations.addAll(loaded);
                sort();
                notifyUnread();
                if (callBack != null) {
                    // The caller gets a copy, not the internal list.
                    callBack.onSuccess(getConversationList());
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError(TAG, code, desc);
                }
            }
        });
    }

    /** A copy of the list, newest first. */
    public List<V2TIMConversation> getConversationList() {
        // A copy, so callers cannot change the order or contents held here.
        return new ArrayList<>(conversations);
    }

    public int getUnreadTotal() {
        int total = 0;
        for (V2TIMConversation c : conversations) {
            // Sums all unread counts, e.g. 3, 0 and 5 give 8; an empty list gives 0.
            total += c.getUnreadCount();
        }
        return total;
    }

    /** Adds the watcher and tells it the current total at once. */
    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        // Null watchers and watchers already registered are ignored.
        if (watcher != null && !unreadWatchers.contains(watcher)) {
            unreadWatchers.add(watcher);
            watcher.updateUnread(getUnreadTotal());
        }
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        unreadWatchers.remove(watcher);
    }

    /** Forgets the list and the watchers (TUIKit.unInit, at logout). */
    public void destroyConversation() {
        conversations.clear();
        // Watchers are dropped as well, so screens have to add theirs again to hear later totals.
        unreadWatchers.clear();
    }

    /**
     * Each changed conversation replaces the entry with the same conversation id, or is added if
     * it is new.
     */
    private void merge(List<V2TIMConversation> changed) {
        for (V2TIMConversation c : changed) {
            for (int i = 0; i < conversations.size(); i++) {
                // At most one entry is removed per id, and then the search stops.
                if (conversations.get(i).getConversationID().equals(c.getConversationID())) {
                    conversations.remove(i);
                    break;
                }
            }
            // Put at the front for now; sort fixes its final position.
            conversations.add(0, c);
        }
        sort();
        notifyUnread();
    }

    private void sort() {
        // Compares b to a, so the larger timestamp comes first, e.g. 100, 300, 200 become 300,
        // 200, 100; Collections.sort is stable, so equal times keep their order.
        Collections.sort(conversations, (a, b) -> Long.compare(time(b), time(a)));
    }

    private static long time(V2TIMConversation c) {
        V2TIMMessage last = c.getLastMessage();
        // A conversation with no last message counts as time 0 and sinks to the end.
        return last == null ? 0 : last.getTimestamp();
    }

    private void notifyUnread() {
        int total = getUnreadTotal();
        // Iterates over a copy, so a watcher may remove itself during its callback.
        for (MessageUnreadWatcher w : new ArrayList<>(unreadWatchers)) {
            w.updateUnread(total);
        }
    }

    /** Told the total unread count whenever a conversation changes. */
    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }
}
