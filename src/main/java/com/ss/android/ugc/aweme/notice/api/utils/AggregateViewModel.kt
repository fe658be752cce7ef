/*
 * Gives code that holds only a Context the view model scoped to its FragmentActivity. from
 * delegates to fromContext, which fetches it from the activity's ViewModelProvider, so every call
 * with the same activity returns the same instance and sees one shared repo.
 */
package com.ss.android.ugc.aweme.notice.api.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class AggregateViewModel : ViewModel() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

                @JvmStatic
        fun from(context: Context): AggregateViewModel? {
            var patch = PatchProxy.proxy(arrayOf(context), null, changeQuickRedirect, true, 144974);
            if (patch.isSupported) {
                return patch.result as AggregateViewModel?
            }
            return fromContext(context);
        }

                fun fromContext(context: Context): AggregateViewModel? {
            var patch = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 144973);
            if (patch.isSupported) {
                return patch.result as AggregateViewModel?
            }
            // A Context that is not a FragmentActivity, such as an application context, yields
            // null.
            val activity = context as? FragmentActivity ?: return null

            val store =
                ViewModelProviders.of(activity)
            return store[AggregateViewModel::class.java]
        }

    }

    /**
     * Starts null and nothing in this class sets it, so readers must null-check it.
     */
    @JvmField
    var repo: AggregateViewModelRepo? = null
}
