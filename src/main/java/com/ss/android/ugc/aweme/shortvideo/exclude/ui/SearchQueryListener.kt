/*
 * Routes each search keyword: a non-empty keyword shows the search fragment and publishes the
 * keyword to the view model, while an empty one removes the fragment.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SearchQueryListener internal constructor(private val activity: ExcludeActivity) : Function1<String, Unit> {
    override fun invoke(keyword: String) {
        if (!PatchProxy.proxy(arrayOf(keyword), this, changeQuickRedirect, false, 176627).isSupported) {
            // TextUtils.isEmpty treats null and a zero-length string alike. Clearing the query
            // does not reset keywordLiveData, so it keeps the last value.
            if (!TextUtils.isEmpty(keyword)) {
                activity.addSearchFragment()
                ExcludeActivity.getViewModel(activity).keywordLiveData.value = keyword
            } else {
                activity.removeSearchFragment()
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
