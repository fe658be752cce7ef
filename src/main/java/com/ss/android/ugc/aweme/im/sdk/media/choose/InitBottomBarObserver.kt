/*
 * Lifecycle observer that, on each new list of MediaItem, asks the activity to refresh its bottom
 * bar through updateBottomBar; the list's contents are never read, only the fact of a change.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.media.item.MediaItem

class InitBottomBarObserver(private val activity: MediaChooseActivity) : Observer<List<MediaItem>> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;
    }

    override fun onChanged(t: List<MediaItem>) {
        if (PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 121566).isSupported)
            return
        activity.updateBottomBar()
    }
}
