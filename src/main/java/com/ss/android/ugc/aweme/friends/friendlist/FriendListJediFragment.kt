/*
 * Connects friend-list view model events to this fragment's UI through small function objects. The
 * success handler and the renderer read the page size and cursor from the current state's payload
 * and pass them to the fragment's page loader. The error handler shows the error status and sets
 * the content layout's visibility from the list in state. The user updater forwards non-null users
 * to the search view model. The two callback classes only hold a loading, error and success
 * function for the list listener to read back.
 */
package com.ss.android.ugc.aweme.friends.friendlist

import android.view.View
import android.widget.LinearLayout
import com.bytedance.ies.common.error.ErrorMessageHelper
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.ListListener
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.friends.adapter.FriendItem
import com.ss.android.ugc.aweme.im.service.model.IMUser
import com.ss.android.ugc.aweme.newfollow.util.NewFollowUtil
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.utils.EventMonitor
import com.ss.android.ugc.vcd.FilterPromptHelper

class FriendListJediFragment : FriendListFragment() {


    /**
     * Delegating Function0 to a bound reference means invoking this object calls
     * friendListLoadMore on the view model given at construction, not on whichever one the
     * fragment holds later.
     */
    class LoadMoreReference(
            val receiver: FriendListViewModel) : Function0<Unit> by receiver::friendListLoadMore

    class SuccessHandler(private val fragment: FriendListJediFragment)
        : Function2<IdentitySubscriber, List<FriendItem>, Unit> {
        override fun invoke(subscriber: IdentitySubscriber, it: List<FriendItem>) {
            EventMonitor.start("friends")
            subscriber.withState(fragment.viewModel) {
                // The cast throws if the payload is not a FriendListPageState, so the success path
                // depends on the state carrying that exact payload type.
                val pageState = it.listState.payload as FriendListPageState
                fragment.loadPage(pageSize = pageState.pageSize, cursor = pageState.cursor)
            }
            // The reset runs on every success, after the page load has been requested.
            NewFollowUtil.getInstance().reset()
        }
    }
    class ErrorHandler(private val fragment: FriendListJediFragment)
        : Function2<IdentitySubscriber, Throwable, Unit> {
        override fun invoke(subscriber: IdentitySubscriber, throwable: Throwable) {
            EventMonitor.error("friends", ErrorMessageHelper.getErrorMessage(fragment.context?.applicationContext, throwable))
            // The error status is shown before state is read, so it appears even when items are
            // already loaded. With 20 items still in state, the content stays visible under it;
            // with none, the content is hidden. INVISIBLE keeps the content's layout space.
            fragment.getView()!!.findViewById<DmtStatusView>(R.id.empty_view).showError()
            subscriber.withState(fragment.viewModel) {
                if (it.listState.list.isEmpty()) {
                    fragment.getView()!!.findViewById<LinearLayout>(R.id.ll_content).visibility = View.INVISIBLE
                } else {
                    fragment.getView()!!
                            .findViewById<LinearLayout>(R.id.ll_content)
                            .visibility = View.VISIBLE
                }
            }
        }

    }
    class ListRenderer(private val fragment: FriendListJediFragment)
        : Function2<IdentitySubscriber, List<FriendItem>, Unit> {
        override fun invoke(subscriber: IdentitySubscriber, it: List<FriendItem>) {
            EventMonitor.start("friends")
            subscriber.withState(fragment.viewModel) {
                val pageState = it.listState.payload
                fragment.loadPage(pageSize = pageState.pageSize, cursor = pageState.cursor)
            }
            // Clearing any earlier error or empty status first lets the branch below pick a fresh
            // one.
            fragment.view!!.findViewById<DmtStatusView>(R.id.empty_view).reset()

            // Here `it` is the incoming list; inside the withState lambda above, `it` was the
            // state.
            if (it.isEmpty()) {
                if (FilterPromptHelper.isStatusEnabled(fragment.statusType)) {
                    // Configures the status builder for the filtered empty state and shows it
                    fragment.showEmptyStatus()
                } else {
                    fragment.view!!.findViewById<DmtStatusView>(R.id.empty_view).showEmpty()
                }
                fragment.view!!
                        .findViewById<LinearLayout>(R.id.ll_content).visibility = View.INVISIBLE
            } else {
                fragment.view!!.findViewById<LinearLayout>(R.id.ll_content).visibility = View.VISIBLE
            }
            NewFollowUtil.getInstance().reset()
        }
    }




    /**
     * Each getter returns the stored lambda itself rather than calling it.
     */
    class ListRefreshCallbacks(
            val onInit: (IdentitySubscriber) -> Unit,
            val onError: (IdentitySubscriber, Throwable) -> Unit,
            val onSuccess: (IdentitySubscriber, List<FriendItem>) -> Unit
    ) : ListListener<FriendItem, IdentitySubscriber> {
        override fun loadingCallback() = onInit
        override fun errorCallback() = onError
        override fun successCallback() = onSuccess
    }
    /**
     * The same shape as ListRefreshCallbacks; keeping them separate lets refresh and load-more use
     * different handlers.
     */
    class ListLoadCallbacks(
            val onInit: (IdentitySubscriber) -> Unit,
            val onError: (IdentitySubscriber, Throwable) -> Unit,
            val onSuccess: (IdentitySubscriber, List<FriendItem>) -> Unit
    ) : ListListener<FriendItem, IdentitySubscriber> {
        override fun loadingCallback() = onInit
        override fun errorCallback() = onError
        override fun successCallback() = onSuccess
    }

    class UserUpdater(
            private val fragment: FriendListJediFragment
    ) : Function2<IdentitySubscriber, User?, Unit> {

        override fun invoke(t: IdentitySubscriber, u: User?) {
            // Null users are ignored. Other users are converted to IMUser before the search view
            // model updates its copy.
            if(u != null){
                fragment.followingSearchViewModel.updateUser(IMUser.fromUser(u))
            }
        }

    }

}
