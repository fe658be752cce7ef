/*
 * Tracks how many fragments a FragmentManager has attached and, when detaches bring that count
 * back to zero, tells the familiar feed service that no fragment is attached; this class only ever
 * reports false.
 */
package com.ss.android.ugc.aweme.browserecord

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.familiar.service.FamiliarService

class FragmentLifecycleCallback : FragmentManager.FragmentLifecycleCallbacks() {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // Number of currently attached fragments; the feed service is notified when it drops to zero.
    private var attachedCount: Int = 0

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        if (PatchProxy.proxy(arrayOf<Any>(fm, f, context), this, changeQuickRedirect, false, 58092).isSupported) {
            return
        }
        super.onFragmentAttached(fm, f, context)
        attachedCount++
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        if (PatchProxy.proxy(arrayOf<Any>(fm, f), this, changeQuickRedirect, false, 58093).isSupported) {
            return
        }
        super.onFragmentDetached(fm, f)
        // Example: after two attaches, the first detach leaves 1 and does nothing, and the second
        // leaves 0 and makes the call; a callback whose proxy check returns early is not counted.
        attachedCount--
        if (attachedCount == 0) {
            FamiliarService.instance.getFamiliarFeedService().setFragmentAttached(false)
        }
    }
}
