/*
 * Shows the account's friends in a paged list driven by FriendListViewModel's list middleware.
 * onViewCreated sets up the status view and FriendAdapter, then subscribes the middleware with
 * first-page and next-page callbacks that FriendListJediFragment builds around this page. Only
 * after that does it ask for the first page. loadPage later sets the footer from the list state,
 * and showEmptyStatus swaps in the filtered empty text.
 */
package com.ss.android.ugc.aweme.friends.friendlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.ext.list.DiffableList
import com.bytedance.jedi.arch.ext.list.differ.ListDiffer
import com.bytedance.jedi.arch.ext.list.differ.toDifferConfig
import com.bytedance.jedi.ext.adapter.multitype.FixedListUpdateCallback
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.arch.JediBaseFragment
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter
import com.ss.android.ugc.aweme.friends.adapter.FriendItem
import com.ss.android.ugc.aweme.shortvideo.util.UserDisplayUtils
import com.bytedance.jedi.arch.viewModel as jediViewModel

/**
 * The friend list page: the account's friends page by page (a row opens the friend's profile), the
 * status view over it while it loads, fails or is empty. Its list handlers are
 * [FriendListJediFragment]'s.
 */
open class FriendListFragment : JediBaseFragment() {
    val viewModel by jediViewModel(FriendListViewModel::class)

    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access, so
     * other pages get their own instance.
     */
    val followingSearchViewModel: FollowingSearchViewModel by lazy { ViewModelProvider(this).get(FollowingSearchViewModel::class.java) }

    /** The status of the list's filter prompt (FilterPromptHelper); 1 shows the filtered empty state. */
    var statusType: Int = 0

    /**
     * Set in onViewCreated; calling loadPage before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: FriendAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_friend_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The instance must be a FriendListJediFragment, or this cast throws ClassCastException;
        // the handlers below all take it as their page.
        val page = this as FriendListJediFragment
        val statusView = view.findViewById<DmtStatusView>(R.id.empty_view)
        statusView.setBuilder(DmtStatusView.Builder.from(context).withDefaults()
                .setEmptyView(statusText(R.string.friend_list_empty))
                .setErrorView(statusText(R.string.friend_list_error).apply {
                    // Tapping the error text retries the first page through the same middleware.
                    setOnClickListener { viewModel.friendListMiddleware.refresh() }
                }))
        adapter = FriendAdapter()
        // The footer's load-more requests reach the view model through FriendListJediFragment's
        // LoadMoreReference.
        adapter.setLoadMoreListener(LoadMoreCallback(FriendListJediFragment.LoadMoreReference(viewModel)))
        val list = view.findViewById<RecyclerView>(R.id.friend_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter

        // Starts the view model (its store, with the list's middleware attached) before the views subscribe.
        viewModel.state
        // First-page events drive the status view (loading here, errors and rows in the page's
        // handlers), while next-page events drive the footer, so a failed next page shows its
        // error in the footer, not the status view.
        viewModel.friendListMiddleware.subscribe(this, adapter, false,
                listener = FriendListJediFragment.ListRefreshCallbacks({ statusView.showLoading() },
                        FriendListJediFragment.ErrorHandler(page), FriendListJediFragment.ListRenderer(page)),
                dominoListener = FriendListJediFragment.ListLoadCallbacks({ adapter.showLoadMoreLoading() },
                        { _, _ -> adapter.showLoadMoreError() }, FriendListJediFragment.SuccessHandler(page)))
        val userUpdater = FriendListJediFragment.UserUpdater(page)
        // Each remarkNameUser value is handed, with its subscriber, to the page's UserUpdater.
        viewModel.a(FriendListState::remarkNameUser) { subscriber, user -> userUpdater(subscriber, user) }
        // Requested only after the callbacks above are attached.
        viewModel.friendListMiddleware.refresh()
    }

    /** After a page of [pageSize] (the next from [cursor]): the footer offers the next page while there is one. */
    fun loadPage(pageSize: Int, cursor: String?) {
        // The footer offers another page only when the state has more, pageSize is positive and
        // cursor is non-null: a page of 20 with a null cursor, for instance, shows the empty
        // footer.
        a(viewModel) { state ->
            if (state.listState.hasMore() && pageSize > 0 && cursor != null) {
                adapter.showPullUpLoadMore()
            } else {
                adapter.showLoadMoreEmpty()
            }
        }
    }

    /** The empty state of a filtered list. */
    fun showEmptyStatus() {
        // Must run while the view exists, as view!! throws otherwise.
        val statusView = view!!.findViewById<DmtStatusView>(R.id.empty_view)
        // The replaced empty view stays in the builder, so later empty states also show the
        // filtered text.
        statusView.setBuilder(statusView.builder.setEmptyView(statusText(R.string.friend_list_filtered_empty)))
        statusView.showEmpty()
    }

    private fun statusText(text: Int): TextView = TextView(context).apply { setText(text) }

    /** The friends' rows: each shows the friend's name, a tap opens the profile. */
    class FriendAdapter : LoadMoreRecyclerViewAdapter(), DiffableList<FriendItem> {
        /**
         * Rows count as the same when the uid matches; an equal FriendItem, by data-class equality
         * of its user, needs no rebind.
         */
        override val differ = ListDiffer(FixedListUpdateCallback(this), object : DiffUtil.ItemCallback<FriendItem>() {
            override fun areItemsTheSame(oldItem: FriendItem, newItem: FriendItem) = oldItem.user.uid == newItem.user.uid
            override fun areContentsTheSame(oldItem: FriendItem, newItem: FriendItem) = oldItem == newItem
        }.toDifferConfig(), null)

        override fun getBasicItemCount() = differ.count()

        override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_friend_list, parent, false)) {}

        override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val user = differ.getItem(position).user
            holder.itemView.findViewById<TextView>(R.id.friend_list_name).text = UserDisplayUtils.getDisplayName(user)
            holder.itemView.setOnClickListener {
                SmartRouter.buildRoute(it.context, "aweme://user/profile/${user.uid}").open()
            }
        }
    }
}
