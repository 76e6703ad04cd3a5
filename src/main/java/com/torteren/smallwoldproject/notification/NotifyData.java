/*
 * Immutable pair of notification title and body text, read within this package.
 */
package com.torteren.smallwoldproject.notification;

public class NotifyData {
    final String title;
    final String desc;

    public NotifyData(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }
}
