/*
 * Carries one String, fileName, set by the sender and read by receivers; it stays null until
 * setFileName is called.
 */
package com.torteren.smallwoldproject.bean;

/**
 * EventBus event: an emoji picked in the room emoji panel; the room screens send it.
 */
public class RoomEmojiSendEvent {

    /**
     * File name of the emoji, e.g. "emoji_300.gif".
     */
    private String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
