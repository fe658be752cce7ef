/*
 * On each click, reports the click to ClickAgent and sets keyboard-hidden to true in the
 * fragment's search view model.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SearchRetryClickListener(private val fragment: FindFriendsJediFragment) : View.OnClickListener{
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(view: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 112967).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        // Only the keyboard flag changes here; the keyword and the lists are left as they are.
        fragment.searchViewModel().setKeyboardHidden(true)
    }
}
