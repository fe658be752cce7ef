package com.bytedance.android.livesdk.admin.event;

/** Posted on the live event bus when an admin menu row is tapped. */
public class MenuItemClickEvent {
    public final int action;

    public MenuItemClickEvent(int action) {
        this.action = action;
    }
}
