package com.bytedance.android.livesdk.admin.model;

/**
 * One row of the room admin's menu: its title, the action that a tap posts and its type, which
 * picks the row's background (3: the last, apart row).
 */
public class AdminMenuItem {
    public int type;
    public int action;
    public String title;

    public AdminMenuItem(int type, int action, String title) {
        this.type = type;
        this.action = action;
        this.title = title;
    }
}
