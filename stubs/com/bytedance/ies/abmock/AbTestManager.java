/*
 * Stand-in for the experiment library com.bytedance.ies.abmock (not served by the registry):
 * the name some classes use for the experiment manager; it hands out ABTestManager's instance.
 */
package com.bytedance.ies.abmock;

public final class AbTestManager {
    private AbTestManager() {
    }

    public static ABTestManager getInstance() {
        return ABTestManager.getInstance();
    }
}
