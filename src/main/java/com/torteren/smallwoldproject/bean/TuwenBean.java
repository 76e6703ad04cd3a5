/*
 * Carries one tap from the list to the buy dialog. The post id and the price identify what is
 * being bought, content tells an image post from a video, and possion carries the tapped row's
 * position with it.
 */
package com.torteren.smallwoldproject.bean;

/**
 * EventBus event: a tap on a paid post in PersonalDynamicAdapter, handled by
 * PersonalDetaulsFragment (buy dialog).
 */
public class TuwenBean {

    /**
     * "图文" or "视频".
     */
    private String content;
    /**
     * Price kept as text, so showing it needs no conversion but any arithmetic does.
     */
    private String money;
    /**
     * Post id.
     */
    private String id;
    /**
     * Adapter position.
     */
    private int possion;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPossion() {
        return possion;
    }

    public void setPossion(int possion) {
        this.possion = possion;
    }
}
