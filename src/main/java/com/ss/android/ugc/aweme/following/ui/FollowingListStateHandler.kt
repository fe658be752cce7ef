/*
 * Applies each FollowRelationState to the fragment's list screen. It reads the fragment's stored
 * list for listKey and drops the signed-in user, then picks the adapter and status view the
 * RecyclerView shows and hands the list to relationAdapter. The fragment supplies every view,
 * store and adapter. It must have a view when invoke runs, because requireView() throws otherwise.
 */
package com.ss.android.ugc.aweme.following.ui

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.collection.CollectionUtils
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.account.AccountProxyService
import com.ss.android.ugc.aweme.following.ui.adapter.FollowingSearchAdapter
import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowRelationState

internal class FollowingListStateHandler(private val fragment: FollowingRelationFragment) :
    (FollowRelationState) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Returns at once when the PatchProxy result reports isSupported. The second proxy call below,
     * made against the fragment, can likewise skip the whole view update.
     */
    override fun invoke(state: FollowRelationState) {
        if (PatchProxy.proxy(arrayOf(
                state
            ), this, changeQuickRedirect, false, 110251).isSupported
        ) return
        // The signed-in user is left out of the list
        val list = fragment.relationListStore.getList(fragment.listKey)?.filterNot {
            // Uids are compared with TextUtils.equals, so a null uid only matches a null current
            // id. A null store result stays null, and otherwise a new list is built: three users
            // including the signed-in one become two.
            TextUtils.equals(it.uid, AccountProxyService.userService().getCurUserId())
        }?.toMutableList()
        val searchState = state.searchState
        if (!PatchProxy.proxy(
                arrayOf(
                    searchState,
                    list
                ), fragment, FollowingRelationFragment.changeQuickRedirect, false, 110270
            ).isSupported
        ) {
            // A FollowingSearchAdapter already in place stays while searchState is 2
            val keepSearchAdapter =
                searchState == 2 && fragment.requireView().findViewById<RecyclerView>(
                    R.id.rv_list
                ).adapter is FollowingSearchAdapter
            // In every other case the relation adapter and its status builder are restored and the
            // status view is reset, before the empty check below sets its final state.
            if (!keepSearchAdapter) {
                fragment.requireView().findViewById<com.bytedance.ies.dmt.ui.widget.DmtEditText>(R.id.et_search_kw).setCursorVisible(
                    true
                )
                fragment.requireView().findViewById<RecyclerView>(R.id.rv_list).setAdapter(
                    fragment.relationAdapter
                )
                fragment.requireView().findViewById<DmtStatusView>(R.id.status_view).setBuilder(
                    fragment.statusBuilder
                )
                fragment.requireView().findViewById<DmtStatusView>(R.id.status_view).reset()
            }
            // CollectionUtils.isEmpty treats a null list like an empty one, so if the signed-in
            // user was the only entry, the filtered list is empty and the empty state shows.
            if (CollectionUtils.isEmpty(list)) {
                fragment.requireView().findViewById<DmtStatusView>(R.id.status_view).showEmpty()
            } else {
                fragment.requireView().findViewById<DmtStatusView>(R.id.status_view).reset()
            }
            // relationAdapter gets the data even while a kept search adapter stays attached, and
            // currentKey records which listKey that data came from.
            fragment.relationAdapter.setData(list)
            fragment.relationAdapter.currentKey = fragment.listKey
        }
    }
}
