/*
 * Keeps a FeedParam on an activity-scoped ViewModel so that code holding only a Context can reach
 * it. getFeedParam resolves the activity, looks up the shared provider and falls back to a fresh
 * FeedParam.
 */
package com.ss.android.ugc.aweme.feed.param

import android.content.Context
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.base.utils.ActivityUtils

import kotlin.jvm.JvmStatic

class FeedParamProvider : ViewModel() {

    @JvmField
    var feedParam: FeedParam? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun getFeedParam(context: Context): FeedParam {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 102726)
            if (result.isSupported) {
                return result.result as FeedParam
            }
            val activity: Activity? = ActivityUtils.getActivity(context)
            // The cast requires the resolved activity to be a FragmentActivity, so a null or other
            // activity throws here. If feedParam was never set, a new FeedParam is returned but is
            // not stored on the provider.
            return ViewModelProviders.of(activity as FragmentActivity).get(FeedParamProvider::class.java).feedParam ?: FeedParam()
        }
    }
}
