/*
 * Shows a toast on the recommend-follow fragment after a dislike result arrives, but only when the
 * pair holds a non-empty string and a true flag.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.view

import android.text.TextUtils
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class DislikeResultLambda(fragment: RecommendFollowFragment) : (IdentitySubscriber, Pair<String, Boolean>) -> Unit {
    override fun invoke(it: IdentitySubscriber, dislikeSuccess: Pair<String, Boolean>) {
        // If a Robust patch reports the call as supported, the patch has handled it and the body
        // is skipped.
        if (PatchProxy.proxy(arrayOf<Any>(it, dislikeSuccess), this, changeQuickRedirect, false, 109681).isSupported) return
        // ("", true) and ("u1", false) show nothing; only ("u1", true) shows the toast.
        if (!TextUtils.isEmpty(dislikeSuccess.first) && dislikeSuccess.second) ToastBuilder.makeToast(fragment.context, 2131559758).show()
    }

    private val fragment: RecommendFollowFragment

    init {
        this.fragment = fragment
    }

    companion object {
        @JvmField() var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
