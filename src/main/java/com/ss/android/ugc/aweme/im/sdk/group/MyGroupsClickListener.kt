/*
 * Opens the group list screen from the group-creation fragment. Each click is tracked and logged
 * with the fragment's enterMethod, then GroupListActivity is started with a bundle carrying that
 * enter method and the fragment's bottom-sheet flag.
 */
package com.ss.android.ugc.aweme.im.sdk.group

import android.os.Bundle
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker

class MyGroupsClickListener(
    private val fragment: GroupCreateBottomSheetFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 120640).isSupported) {
            return
        }
        ClickAgent.onClick(v)
        ImEventTracker.logEvent("my_groups_click",
            hashMapOf("enter_method" to fragment.enterMethod))
        // When the fragment has no activity, nothing is started, but the event has already been
        // logged.
        fragment.activity?.let {
            GroupListActivity.start(it, 2, Bundle().apply {
                putString("key_enter_method",
                    fragment.enterMethod)
                // Defaults to false both when the argument is absent and when the fragment has no
                // arguments at all.
                putBoolean("relation_select_show_bottom_sheet",
                    fragment.arguments?.getBoolean("relation_select_show_bottom_sheet",
                        false) ?: false)
            })
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
