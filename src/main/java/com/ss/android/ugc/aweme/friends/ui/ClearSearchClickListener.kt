/*
 * Clears the find-friends search on each click: the click is reported to ClickAgent, then an empty
 * keyword is written into the fragment's search view model.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ClearSearchClickListener(private val fragment: FindFriendsJediFragment) : View.OnClickListener{
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(view: View?) {
        // When a Robust patch supports this method, the patch runs in its place and the original
        // body is skipped.
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 112971).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        fragment.searchViewModel().setKeyword("")
    }
}
