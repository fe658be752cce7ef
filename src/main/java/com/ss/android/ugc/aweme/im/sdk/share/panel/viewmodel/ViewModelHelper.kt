/*
 * Looks up a ViewModel scoped to the activity behind a Context, and returns null for any context
 * that is not a FragmentActivity.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ViewModelHelper {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /* Returns the activity-scoped view model, or null when the context is not a FragmentActivity. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : ViewModel> getViewModel(context: Context?, clazz: Class<T>): T? {
            // This is a static method, so no receiver is passed and the static flag is true.
            val result = PatchProxy.proxy(arrayOf<Any?>(context, clazz), null, changeQuickRedirect, true, 125082)
            if (result.isSupported) {
                return result.result as T?
            }
            if (context !is FragmentActivity) {
                return null
            }
            // ViewModelProviders returns the instance already stored for this activity and class,
            // and creates it on the first request.
            return ViewModelProviders.of(context).get(clazz)
        }
    }
}
