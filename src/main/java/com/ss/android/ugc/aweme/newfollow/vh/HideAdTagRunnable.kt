/*
 * Wraps a SearchAdTagView in a Runnable whose run call hides the tag, so the hiding can be queued
 * and done later.
 */
package com.ss.android.ugc.aweme.newfollow.vh

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.commercialize.views.SearchAdTagView

class HideAdTagRunnable(private val tagView: SearchAdTagView) : Runnable {

    companion object {
        /**
         * Null unless a redirect is installed; while it is null, the PatchProxy check falls
         * through and run hides the tag.
         */
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 144340).isSupported) return
        tagView.setTagVisible(false)
    }
}
