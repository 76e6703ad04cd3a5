/*
 * Carries a single type string as the whole event payload; type stays null until setType is
 * called.
 */
package com.torteren.smallwoldproject.bean;

/**
 * EventBus event with a type; MessageThreeFragment posts type "1" (clear messages).
 */
public class EventBusBean {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
