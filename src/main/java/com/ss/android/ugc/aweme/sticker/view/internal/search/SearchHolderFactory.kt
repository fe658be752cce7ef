/*
 * Creates a StatusView under the given parent with createStatusView's default setup, unless a
 * patch hook returns a different view first.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.search

import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.tools.view.widget.status.StatusView
import com.ss.android.ugc.tools.view.widget.status.createStatusView

internal object SearchHolderFactory : (ViewGroup) -> StatusView {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(parent: ViewGroup): StatusView {
        val patchRedirectResult = PatchProxy.proxy(arrayOf(parent), this, changeQuickRedirect, false, 187962)
        if (patchRedirectResult.isSupported) {
            return patchRedirectResult.result as StatusView
        }
        // No configuration block is passed, unlike in NoResultViewFactory, so the title and
        // description keep whatever createStatusView gives them.
        return parent.createStatusView()
    }
}
