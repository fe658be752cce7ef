/*
 * Tries to show the popup on each change of the observed Int, but only while the owner's activity
 * reports the "page_feed" state as on. The emitted value itself is ignored.
 */
package com.ss.android.ugc.aweme.kpro

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager

class PopupStateObserver<T>(private val owner: LifecycleOwner) : Observer<Int> {

    companion object {
        @JvmField
        var quickRedirect : ChangeQuickRedirect?=null
    }

    override fun onChanged(it: Int?) {
        if(PatchProxy.proxy(arrayOf<Any?>(it), this, quickRedirect,  false, 128219).isSupported) return
        // The owner must be a Fragment that is attached to an activity, or the cast or the !!
        // throws.
        if (ScrollSwitchStateManager.obtain((owner as Fragment).activity!!)
                .isStateOn("page_feed")
        )
        DominoAdapterDsl.RefreshProperty.tryShowPopup()
    }
}
