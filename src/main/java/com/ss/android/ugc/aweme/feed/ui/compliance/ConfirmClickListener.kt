/*
 * Confirms the action in a FeedMoreTeenFragment dialog: it dismisses the dialog, enqueues a
 * BlockApi request for the fragment's user, and posts a LiveDislikeEvent for the fragment's aweme.
 */
package com.ss.android.ugc.aweme.feed.ui.compliance

import android.content.DialogInterface
import android.os.Handler
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.events.LiveDislikeEvent
import com.ss.android.ugc.aweme.profile.api.BlockApi
import com.ss.android.ugc.aweme.utils.EventBusUtils

class ConfirmClickListener(private val fragment2: FeedMoreTeenFragment) : DialogInterface.OnClickListener {
    companion object {

        @JvmField

        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(di: DialogInterface, i: Int) {
        if (PatchProxy.proxy(arrayOf(di, Integer.valueOf(i)), this, changeQuickRedirect, false, 106170).isSupported) {
            return
        }
        di.dismiss()
        // The cast requires fragment2.handler to be a non-null Handler. The uid and secUid both
        // come from accessUser, and blockSource is passed through unchanged.
        BlockApi.enqueueBlockRequest(fragment2.handler as Handler, FeedMoreTeenFragment.accessUser(this.fragment2).getUid(), FeedMoreTeenFragment.accessUser(this.fragment2).getSecUid(), 1, this.fragment2.blockSource)
        EventBusUtils.post(LiveDislikeEvent(FeedMoreTeenFragment.accessAweme(this.fragment2), this.fragment2.eventType))
    }
}
