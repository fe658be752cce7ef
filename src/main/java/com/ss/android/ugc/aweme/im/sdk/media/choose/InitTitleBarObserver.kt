/*
 * Lifecycle observer that refreshes the activity's title bar with updateTitleBar(false) whenever a
 * new ChooseState arrives; the state value itself is not read.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.ChooseState

class InitTitleBarObserver(private val activity: MediaChooseActivity) : Observer<ChooseState> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;
    }

    override fun onChanged(t: ChooseState) {
        if (PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 121570).isSupported)
            return
        // States delivered while submitButton is still null are dropped, not queued.
        if (activity.submitButton != null) {
            activity.updateTitleBar(false)
        }
    }
}
