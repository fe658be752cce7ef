/*
 * Marks a clicked tab with the "from_click" enter method before selecting it.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.ies.dmt.ui.widget.tablayout.DmtTabLayout

object TabClickListener : DmtTabLayout.OnTabClickListener {
  override fun onTabSelected(tab: DmtTabLayout.Tab?) {
    tab?.setEnterMethod("from_click")
    tab!!.select()
  }
}
