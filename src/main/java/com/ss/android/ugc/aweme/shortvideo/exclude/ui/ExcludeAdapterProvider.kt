/*
 * Builds an ExcludeAdapter for an ExcludeListFragment on each invoke. The adapter gets user and
 * title checked handlers bound to the same fragment, and its footer is turned on.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ExcludeAdapterProvider(private val fragment: ExcludeListFragment) : () -> ExcludeAdapter {

    // Hot-patch redirect used by Robust
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): ExcludeAdapter {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 176690)
        // A supported patch supplies its own adapter, returned by cast. Otherwise a fresh adapter
        // is built, so each call yields a distinct instance.
        if (patch.isSupported) return patch.result as ExcludeAdapter
        return ExcludeAdapter(
            fragment,
            "list",
            UserCheckedHandler(fragment),
            TitleCheckedHandler(fragment)
        ).also { it.setShowFooter(true) }
    }
}
