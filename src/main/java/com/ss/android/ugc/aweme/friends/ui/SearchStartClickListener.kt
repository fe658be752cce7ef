/*
 * Hides the keyboard when clicked, by writing true to the search view model's keyboard-hidden flag
 * after the ClickAgent report.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SearchStartClickListener(private val fragment: FindFriendsJediFragment) : View.OnClickListener{
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(view: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 112966).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        // Every click writes the same true value, so repeated clicks leave the flag unchanged.
        fragment.searchViewModel().setKeyboardHidden(true)
    }
}
