/*
 * Holds a chat screen's messages in one ordered list that callers read directly.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/** The messages one chat screen shows, oldest first. */
public class ChatProvider {
    private final List<MessageInfo> dataSource = new ArrayList<>();

    public List<MessageInfo> getDataSource() {
        // Returns the live list, not a copy, so changes made through it show here.
        return dataSource;
    }

    public void addMessageInfo(MessageInfo info) {
        // Null messages are dropped.
        if (info != null) {
            dataSource.add(info);
        }
    }
}
