package com.tencent.qcloud.tim.uikit.modules;

/**
 * 消息列表更新事件
 */
public class MessageListUpdataEvent {
}
