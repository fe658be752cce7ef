/*
 * Shows a friend picker that switches one RecyclerView between a friend-list adapter and a search
 * adapter, with a status view and a text view for the loading, empty and error states.
 * Construction loads all friends through AtFriendsViewModel. searchFriends first filters those
 * friends locally, then asks SummonFriendSearchPresenter for remote matches, which arrive in
 * showSearchResults. Every screen state goes through updateVisibility, using the private STATE_
 * constants. While attached, the view listens on the event bus so a SummonFriendClickEvent clears
 * the shown list and passes the user to callback, and any touch on the list calls callback's
 * onDismiss.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bolts.Continuation
import bolts.Task
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter
import com.ss.android.ugc.aweme.friends.event.SummonFriendClickEvent
import com.ss.android.ugc.aweme.friends.adapter.AtFriendsAdapter
import com.ss.android.ugc.aweme.friends.adapter.AtFriendsSearchAdapter
import com.ss.android.ugc.aweme.friends.presenter.SummonFriendContract
import com.ss.android.ugc.aweme.friends.presenter.SummonFriendSearchPresenter
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.friends.model.AtFriendsViewModel
import com.ss.android.ugc.aweme.friends.model.SummonFriendItem
import com.ss.android.ugc.aweme.im.service.model.IMUser
import com.ss.android.ugc.aweme.port.`in`.PublishService.Callback
import com.ss.android.ugc.aweme.port.`in`.PublishService.Listener
import com.ss.android.ugc.aweme.services.UserService
import com.ss.android.ugc.aweme.utils.AtBlockSetting
import com.ss.android.ugc.aweme.utils.EventBusUtils
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SummonFriendView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), SummonFriendContract, Listener {

    val recyclerView: RecyclerView
    private val statusView: DmtStatusView
    private val emptyErrorText: DmtTextView
    val friendsAdapter: AtFriendsAdapter
    val searchAdapter: AtFriendsSearchAdapter
    /**
     * The presenter is created on first use, such as the first non-empty search, a load-more or a
     * requestId lookup, and is reached through mSummonFriendSearchPresenter.
     */
    private val presenterLazy: Lazy<SummonFriendSearchPresenter> = lazy { SummonFriendSearchPresenter() }
    val viewModel = AtFriendsViewModel().also {
        it.fiteSameUid = true
    }
    private val layoutManager: LinearLayoutManager
    var callback: Callback? = null
    var listener: OnTouchListener
    /**
     * Selects the event name sent with remote requests, and the setter keeps both adapters' from
     * in step. The initializer assigns the field without running the setter, which matters because
     * the adapters do not exist yet at that point.
     */
    var from = 0
        set(value) {
            field = value
            friendsAdapter.from = value
            searchAdapter.from = value
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSummonFriendClickEvent(event: SummonFriendClickEvent?) {
        if (event == null) return
        // Clears only the list the RecyclerView is showing now, and the other adapter keeps its
        // data. A cleared friend list is refilled from cached friends by refreshFriendList.
        if (recyclerView.adapter == friendsAdapter) {
            friendsAdapter.filteredFriends = null
            friendsAdapter.notifyDataSetChanged()
        } else if (recyclerView.adapter == searchAdapter) {
            searchAdapter.searchResults = null
            searchAdapter.filteredUsers = null
            searchAdapter.notifyDataSetChanged()
        }
        callback?.onItemSelected(event.user)
    }

    val mSummonFriendSearchPresenter: SummonFriendSearchPresenter by presenterLazy

    override fun ensureLoadingShown() {
        // This contract callback shows the spinner only when the search list is empty, so results
        // already on screen stay visible during a request.
        if (searchAdapter.itemCount == 0) {
            updateVisibility(STATE_LOADING)
        }
    }

    internal fun updateState(state: Int?) {
        if (recyclerView.adapter != searchAdapter) {
            recyclerView.adapter = searchAdapter
        }
        // A null state is worked out again from what statusView shows, so switching to the search
        // adapter keeps the current indicator. For example, a running spinner gives STATE_LOADING
        // again.
        updateVisibility(state ?: when {
            statusView.isLoading() -> STATE_LOADING
            statusView.isShowingEmpty() -> STATE_SEARCH_EMPTY
            statusView.isShowingError() -> STATE_ERROR
            else -> STATE_NORMAL
        })
    }

    fun searchFriends(text: String?) {
        // A null key is ignored entirely. An empty key still replaces the adapter's key, so
        // showSearchResults drops late remote results, but no search starts.
        if (text == null) return
        searchAdapter.setSearchKey(text)
        if (TextUtils.isEmpty(text)) return
        // The presenter is bound only once, on the first non-empty search.
        if (!mSummonFriendSearchPresenter.isBindView) {
            mSummonFriendSearchPresenter.bindView(this)
        }
        if (friendsAdapter.itemCount == 0) {
            updateVisibility(STATE_LOADING)
        }
        val nearbyUsers = ArrayList<IMUser>()
        friendsAdapter.allFriends?.apply {
            nearbyUsers.addAll(recentFriends)
            nearbyUsers.addAll(mutualFriends)
            nearbyUsers.addAll(recentFriends)
        }
        // With AtBlockSetting enabled, only users whose followStatus is 1 or 2 are passed to the
        // local search.
        val finalNearbyUsers = if (AtBlockSetting.isEnable()) {
            nearbyUsers.filter {
                it.followStatus == 1 || it.followStatus == 2
            }
        } else {
            nearbyUsers
        }
        // The local search runs first. Its continuation runs on the UI thread and always sends the
        // remote request afterwards, even when the local task failed or was cancelled.
        viewModel.searchKeyWord(text, finalNearbyUsers).continueWith(Continuation<List<IMUser>?, Void?> {
            if (it.isCancelled || it.isFaulted) {
                updateVisibility(STATE_LOADING)
            } else {
                searchAdapter.searchResults = it.result
                val searchResults = it.result
                // Only a non-empty local result switches the list to the search adapter. Otherwise
                // the view stays as it was until remote results or an error arrive.
                if (searchResults != null && searchResults.isNotEmpty()) {
                    updateState(null)
                }
                searchAdapter.notifyDataSetChanged()
            }
            // The first argument is true here and false in loadMore. For example, from = 1 sends
            // "comment_user".
            mSummonFriendSearchPresenter.sendRequest(*arrayOf(true, viewModel.latestSearchKey, from.fromToEventName()))
            null
        }, Task.UI_THREAD_EXECUTOR)
    }

    override fun showSearchResults(items: MutableList<SummonFriendItem>?, keyword: String?) {
        // Drops responses for a cleared or outdated key, for example results for "an" that arrive
        // after the key became "ann".
        if (TextUtils.isEmpty(searchAdapter.searchKey)) return
        if (searchAdapter.searchKey != keyword) return

        // Sets the footer to its load-more or end state from the presenter's hasMore.
        if (mSummonFriendSearchPresenter.hasMore()) {
            searchAdapter.resetLoadMoreState()
        } else {
            searchAdapter.showLoadMoreEmpty()
        }

        // Removes users the local search already found, so no user appears twice. A null items
        // list leaves filteredUsers null.
        searchAdapter.filteredUsers = items?.filter {
            val uid = it.mUser.uid
            !viewModel.latestSearchUsersContain(uid)
        }
        searchAdapter.notifyDataSetChanged()
        // After filtering, itemCount decides between the list and the empty text.
        updateState(if (searchAdapter.itemCount != 0) STATE_NORMAL else STATE_SEARCH_EMPTY)
    }

    private fun loadFriends() {
        viewModel.loadAllFriends().continueWith(Continuation<AtFriendsViewModel.Companion.AllFriends?, Void?> {
            val userService: IUserService = UserService.createIUserServicebyMonsterPlugin(false)

            // A failed or cancelled load, or a logged-out user, shows the empty text instead of a
            // list.
            if (it.isCancelled || it.isFaulted || !userService.isLogin) {
                updateVisibility(STATE_SEARCH_EMPTY)
                return@Continuation null
            }
            friendsAdapter.setAllFriends(it.result)
            friendsAdapter.notifyDataSetChanged()
            // Scrolls to the top so the reloaded list starts at its first friend.
            recyclerView.scrollToPosition(0)
            showFriendsState(if (friendsAdapter.itemCount != 0) STATE_NORMAL else STATE_SEARCH_EMPTY)
            null
        }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * Shows the friend list, reusing allFriends.filterFriends when the adapter's own list was
     * cleared, for example by a click event. It loads from the view model only when no filtered
     * friends are cached.
     */
    fun refreshFriendList() {
        if (recyclerView.adapter != friendsAdapter) {
            recyclerView.adapter = friendsAdapter
        }
        if (friendsAdapter.filteredFriends.isNullOrEmpty()) {
            if (friendsAdapter.allFriends?.filterFriends != null) {
                friendsAdapter.filteredFriends = friendsAdapter.allFriends?.filterFriends
                friendsAdapter.notifyDataSetChanged()
                recyclerView.scrollToPosition(0)
                updateVisibility(STATE_NORMAL)
            } else {
                loadFriends()
            }
        } else {
            // A list that is still filled only needs to go back to its top.
            recyclerView.scrollToPosition(0)
        }
    }

    fun showFriendsState(state: Int) {
        if (recyclerView.adapter != friendsAdapter) {
            recyclerView.adapter = friendsAdapter
        }
        updateVisibility(state)
    }

    fun filteredCount(): Int {
        // Returns 0 when no filtered list is set.
        return friendsAdapter.filteredFriends?.size ?: 0
    }

    fun updateVisibility(state: Int) {
        // Resetting statusView first clears any spinner left by an earlier loading state before a
        // branch runs.
        statusView.setStatus(DmtStatusView.STATUS_NONE)
        when (state) {
            STATE_ERROR -> {
                recyclerView.visibility = View.GONE
                emptyErrorText.visibility = View.VISIBLE
                statusView.visibility = View.GONE
                emptyErrorText.text = context.getString(R.string.summon_friend_error)
            }
            STATE_SEARCH_EMPTY -> {
                recyclerView.visibility = View.GONE
                emptyErrorText.visibility = View.VISIBLE
                statusView.visibility = View.GONE
                emptyErrorText.text = context.getString(R.string.summon_friend_empty)
            }
            STATE_LOADING -> {
                recyclerView.visibility = View.GONE
                emptyErrorText.visibility = View.GONE
                statusView.visibility = View.VISIBLE
                statusView.showLoading()
            }
            else -> {
                // Reached for STATE_NORMAL and for any value not listed above.
                recyclerView.visibility = View.VISIBLE
                emptyErrorText.visibility = View.GONE
                statusView.visibility = View.GONE
            }
        }
    }

    override fun onError(e: Exception?) {
        // Shows the error text only when the search list is empty, so earlier results stay visible
        // after a failed request.
        if (searchAdapter.itemCount == 0) {
            updateVisibility(STATE_ERROR)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The touch listener and event bus registration exist only while the view is attached. The
        // isRegistered checks avoid registering or unregistering twice.
        recyclerView.setOnTouchListener(listener)
        if (!EventBusUtils.isRegistered(this)) {
            EventBusUtils.register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        recyclerView.setOnTouchListener(null)
        if (EventBusUtils.isRegistered(this)) {
            EventBusUtils.unregister(this)
        }
    }

    init {
        // Inflation must come before the findViewById calls, which read children of this layout.
        View.inflate(context, R.layout.view_summon_friend, this)
        recyclerView = findViewById(R.id.recyclerView)
        statusView = findViewById(R.id.statusView)
        emptyErrorText = findViewById(R.id.empty_error_tv)

        friendsAdapter = AtFriendsAdapter().apply { this.mode = 1 }
        // from is still 0 here because init runs before any caller can set it; later values reach
        // the adapters through its setter.
        friendsAdapter.from = from
        searchAdapter = AtFriendsSearchAdapter().apply { this.mode = 1 }
        searchAdapter.from = from
        // The adapter reads the presenter's requestId at the time of each call, which creates the
        // presenter if it does not exist yet.
        searchAdapter.requestIdProvider = object : AtFriendsSearchAdapter.RequestIdProvider {
            override fun getRequestId(): String {
                return mSummonFriendSearchPresenter.requestId
            }
        }
        layoutManager = WrapLinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        // The spinner shows on the friend adapter until the continuation in loadFriends replaces
        // it.
        showFriendsState(STATE_LOADING)
        loadFriends()
        searchAdapter.setShowFooter(true)
        // Each load-more shows the footer spinner and asks the presenter for more remote results,
        // using the view model's latest key.
        searchAdapter.setLoadMoreListener(object : LoadMoreRecyclerViewAdapter.LoadMoreListener {
            override fun loadMore() {
                searchAdapter.showLoadMoreLoading()
                mSummonFriendSearchPresenter.sendRequest(*arrayOf(false, viewModel.latestSearchKey, from.fromToEventName()))
            }
        })
        // Any touch on the list reports onDismiss. Returning false leaves the touch to the
        // RecyclerView, so scrolling still works.
        listener = OnTouchListener {
            _, _ ->
            callback?.onDismiss()
            false
        }
    }

    companion object {

        @JvmStatic
        fun Int.fromToEventName(): String {
            return when (this) {
                0 -> "at_user"
                1 -> "comment_user"
                else -> ""
            }
        }

        /**
         * STATE_NORMAL has no branch of its own in updateVisibility and uses its else branch.
         */
        private const val STATE_NORMAL = -1
        private const val STATE_SEARCH_EMPTY = 1
        private const val STATE_LOADING = 0
        private const val STATE_ERROR = 2
    }
}
