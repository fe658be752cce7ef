/*
 * On click, reads the fragment's view-model state and hides the keyboard only when that state
 * reports isSearching. Outside search mode, the click does nothing beyond the ClickAgent report.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SearchStateClickListener(private val fragment: FindFriendsJediFragment) : View.OnClickListener{
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(view: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 112969).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        // Reads the view model's current state once per click: the fragment's subscribe is its
        // withState and adds no subscription.
        fragment.subscribe(fragment.viewModel()) {
            // The state-reading lambda has its own patch check, separate from the one in onClick.
            if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 112968).isSupported) {
                return@subscribe
            }
            // For example, with isSearching false the search view model is never called.
            if (it.isSearching) {
                fragment.searchViewModel().setKeyboardHidden(true)
            }
        }
    }
}
