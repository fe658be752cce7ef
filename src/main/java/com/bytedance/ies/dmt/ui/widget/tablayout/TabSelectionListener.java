package com.bytedance.ies.dmt.ui.widget.tablayout;

/**
 * Defines a listener for changed tabs on a DmtTabLayout
 *
 * @see DmtTabLayout
 */
public interface TabSelectionListener {
    /**
     * When a tab is selected
     * @param tab the selected Tab
     */
    void onTabSelected(Tab tab);
}
