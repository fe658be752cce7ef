/*
 * Builds a status view under a parent ViewGroup that shows only a description, and can be used
 * wherever a (ViewGroup) -> View factory is expected.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.search

import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.tools.view.widget.status.createStatusView

internal object NoResultViewFactory : (ViewGroup) -> View {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(parent: ViewGroup): View {
        val patchRedirectResult = PatchProxy.proxy(arrayOf(parent), this, changeQuickRedirect, false, 187964)
        if (patchRedirectResult.isSupported) {
            return patchRedirectResult.result as View
        }
        // The title is set to GONE rather than INVISIBLE, so it takes no layout space and the
        // description stands alone.
        return parent.createStatusView { title, desc ->
            title.visibility = View.GONE
            desc.setText(2131561641)
        }
    }
}
