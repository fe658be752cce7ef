/*
 * When a subscriber reports status code 1, finishes the crop fragment's host activity; it ignores
 * every other code.
 */
package com.ss.android.ugc.aweme.profile.cover

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ActivityFinisher internal constructor(private val fragment: ProfileCoverCropFragment) : (IdentitySubscriber, Int) -> Unit {

    override operator fun invoke(subscriber: IdentitySubscriber, statusCode: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(subscriber, statusCode), this, changeQuickRedirect, false, 155581).isSupported) return
        if (statusCode != 1) return
        // activity is null once the fragment is detached, so the safe call skips finishing.
        fragment.activity?.finish()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
