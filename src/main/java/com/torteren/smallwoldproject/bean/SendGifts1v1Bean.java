/*
 * Carries the fields of one gift message as plain strings, with no checks or conversion. The count
 * in giftsNum therefore stays text until someone needs it as a number. Every field is null until
 * its setter is called.
 */
package com.torteren.smallwoldproject.bean;

/**
 * Body of the custom IM message for a 1v1 gift (Gson JSON). type "@@@@@***" marks it.
 */
public class SendGifts1v1Bean {

    private String img;
    private String type;
    private String text;
    /**
     * Kept as a String, so a value such as "10" must be parsed before any arithmetic, and a null
     * or non-numeric value will make that parse fail.
     */
    private String giftsNum;
    /**
     * Empty when this client sent the gift.
     */
    private String uuid;
    private String giftsName;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getGiftsNum() {
        return giftsNum;
    }

    public void setGiftsNum(String giftsNum) {
        this.giftsNum = giftsNum;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getGiftsName() {
        return giftsName;
    }

    public void setGiftsName(String giftsName) {
        this.giftsName = giftsName;
    }
}
