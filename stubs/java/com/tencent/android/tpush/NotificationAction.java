// Stand-in for the Tencent TPNS push SDK (com.tencent.android.tpush, not served): the click action type
// the app compares against.
package com.tencent.android.tpush;

public enum NotificationAction {
    /**
     * Only intent is defined in this stub; the SDK's enum has other click types too.
     */
    intent(3);

    private final int type;

    NotificationAction(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
