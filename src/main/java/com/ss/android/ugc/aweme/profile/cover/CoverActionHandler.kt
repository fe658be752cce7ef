/*
 * Turns a chosen cover into a presenter update. Status 0 sends the URI with offset 0. Status 1
 * first converts the raw offset through the fragment's selectCropOffset, then sends it with the
 * user id.
 */
package com.ss.android.ugc.aweme.profile.cover

import android.text.TextUtils
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CoverActionHandler internal constructor(private val fragment: ProfileCoverCropFragment) : (IdentitySubscriber, Int, String?, Int) -> Unit {

    override operator fun invoke(subscriber: IdentitySubscriber, status: Int, uri: String?, offset: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(subscriber, status, uri, offset), this, changeQuickRedirect, false, 155588).isSupported) return
        // Null or empty URIs reach neither presenter call, and any status other than 0 or 1 does
        // nothing.
        if (TextUtils.isEmpty(uri)) (return)
        if (status == 0) {
            fragment.presenter.updateCover(uri, 0)
        } else if (status == 1) {
            val cropOffset = fragment.selectCropOffset(offset).toInt()
            fragment.presenter.updateCoverWithOffset(uri, fragment.userId, cropOffset)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
