/*
 * Stand-in for the IM SDK (com.bytedance.im.core, not served by the registry):
 * a member's role in a group, with the number the server uses for it.
 */
package com.bytedance.im.core.proto;

public enum GroupRole {
    ORDINARY(0),
    OWNER(1),
    MANAGER(2);

    private final int value;

    GroupRole(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
