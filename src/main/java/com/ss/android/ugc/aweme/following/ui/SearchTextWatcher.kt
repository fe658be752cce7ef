/*
 * Runs a local search of the following list as the keyword field changes. Non-empty text shows the
 * clear button, stores the keyword on the fragment, logs a one-time search event, runs
 * fragment.searchHelper.search and fills the search adapter with the matches, showing the empty
 * view when there are none. It then sets search state 2 and passes the current state to
 * SearchResultCallback. Empty text goes to fragment.clearSearch.
 */
package com.ss.android.ugc.aweme.following.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton
import com.bytedance.common.utility.collection.CollectionUtils
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.common.EventLogger

internal class SearchTextWatcher(private val fragment: FollowingRelationFragment) : TextWatcher {
    /**
     * Apart from the PatchProxy check, nothing runs before a change.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(s, start, count, after), this, redirectTarget, false, 110205).isSupported)
            return
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(s, start, before, count), this, redirectTarget, false, 110206).isSupported)
            return
        // TextUtils.isEmpty treats both null and zero-length text as empty, so any other text,
        // even whitespace alone, starts a search.
        if (!TextUtils.isEmpty(s)) {
            (fragment.findCachedViewById(R.id.btn_clear) as ImageButton).visibility = View.VISIBLE
            fragment.searchKeyword = s.toString()
            // firstSearchInput gates the search_friends event so it is logged only once, until
            // something sets the flag back to true.
            if (fragment.firstSearchInput) {
                EventLogger.logEvent("search_friends", EventBuilder.newBuilder().params)
                fragment.firstSearchInput = false
            }
            // A second PatchProxy check, using the fragment's own redirect target; if supported,
            // the search is skipped, although the clear button, keyword and event steps above have
            // already run.
            if (PatchProxy.proxy(arrayOf<Any>(), fragment, FollowingRelationFragment.fragmentQuickRedirect, false, 110284).isSupported)
                return
            val searchData = fragment.searchHelper.search(fragment.searchKeyword)
            if (CollectionUtils.isEmpty(searchData))
                // For example, a keyword that matches nothing gives an empty list: the empty view
                // shows, and the adapter is still set to that empty list on the next step.
                fragment.showEmpty()
            else
                (fragment.findCachedViewById(R.id.status_view) as DmtStatusView).reset()
            fragment.searchAdapter.setData(searchData)
            // The keyword is given to the adapter after setData.
            fragment.searchAdapter.keyword = fragment.searchKeyword
            fragment.viewModel().updateSearchState(2)
            fragment.withState(fragment.viewModel(), SearchResultCallback(fragment))
        } else
            fragment.clearSearch()
    }

    override fun afterTextChanged(s: Editable) {
        if(PatchProxy.proxy(arrayOf<Any>(s), this, redirectTarget, false, 110207).isSupported)
            return
    }

    companion object {
        @JvmField
        var redirectTarget: ChangeQuickRedirect? = null
    }
}
