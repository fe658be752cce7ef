/*
 * Runs the find-friends page by joining three view models: AddFriendsViewModel (active tab,
 * searching or not), RecommendListViewModel (recommended users page by page) and
 * SearchUserListViewModel (keyword, keyboard, users found). onViewCreated first creates the view
 * models' stores, then sets up the status view, the two lists with their adapters and the search
 * field's listeners. It then subscribes the adapters and views to the view models' state, and only
 * then shows loading and asks for the first recommended page. Helper objects built with this
 * fragment reach back into it through the public accessors. onCreate starts the contacts
 * permission check if READ_CONTACTS is not yet granted.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bolts.Task
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediStore
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ext.list.ListListener
import com.bytedance.jedi.ext.adapter.JediViewHolder
import com.bytedance.jedi.ext.adapter.multitype.TypeRegistrar
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.arch.JediBaseFragment
import com.ss.android.ugc.aweme.base.arch.JediBaseMultiTypeAdapter
import com.ss.android.ugc.aweme.discover.model.SearchUser
import com.ss.android.ugc.aweme.friends.AddFriendsViewModel
import com.ss.android.ugc.aweme.friends.friendlist.LoadMoreCallback
import com.ss.android.ugc.aweme.friends.recommendlist.adapter.RecommendListJediAdapter
import com.ss.android.ugc.aweme.friends.recommendlist.viewholder.SearchUserListItemViewHolder
import com.ss.android.ugc.aweme.friends.recommendlist.viewmodel.RecommendListState
import com.ss.android.ugc.aweme.friends.recommendlist.viewmodel.RecommendListViewModel
import com.ss.android.ugc.aweme.friends.recommendlist.viewmodel.SearchUserListState
import com.ss.android.ugc.aweme.friends.recommendlist.viewmodel.SearchUserListViewModel
import com.ss.android.ugc.aweme.permission.PermissionHelper
import com.bytedance.jedi.arch.viewModel as jediViewModel

/**
 * The find-friends page: the users recommended to the account, page by page, each a row to follow,
 * open or remove (RecommendListJediAdapter), and a search of users by name over them while the search field is used. Opening it
 * asks for the contacts, through which friends are found.
 */
class FindFriendsJediFragment : JediBaseFragment() {
    /**
     * Each view model is created the first time it is read; onViewCreated reads all three before
     * wiring the views.
     */
    private val addFriendsViewModel by jediViewModel(AddFriendsViewModel::class)
    private val recommendListViewModel by jediViewModel(RecommendListViewModel::class) {
        InitialStateReducer(this, arguments)
    }
    private val searchUserListViewModel by jediViewModel(SearchUserListViewModel::class)
    /**
     * One helper per fragment, handed out through permissionHelper() to code that is given this
     * fragment.
     */
    private val permissionHelper = PermissionHelper()
    /**
     * Both adapters are set in onViewCreated; listAdapter() called before then throws because the
     * property is not yet initialized.
     */
    private lateinit var recommendAdapter: RecommendListJediAdapter
    private lateinit var searchAdapter: SearchUserListAdapter

    /**
     * Null while the fragment is not attached to an activity.
     */
    val mActivity: Activity?
        get() = activity

    /** Whether the find-friends tab is the one shown. */
    val isActiveTab: Boolean
        get() = subscribe(addFriendsViewModel) { it.tabIndex == 0 }

    /**
     * These accessors are how the listener, handler and continuation objects given this fragment
     * reach its view models, adapter and permission helper.
     */
    fun viewModel() = addFriendsViewModel

    fun recommendViewModel() = recommendListViewModel

    fun searchViewModel() = searchUserListViewModel

    fun listAdapter() = recommendAdapter

    fun permissionHelper() = permissionHelper

    fun findCachedViewById(id: Int): View? = findView(id)

    /** Runs [block] with [viewModel]'s current state. */
    fun <S : JediState, R> subscribe(viewModel: JediViewModel<S>, block: (S) -> R): R = a(viewModel, block)

    /**
     * Called from the search list's load-more callback; it continues the search from the current
     * result's cursor.
     */
    fun searchUserLoadMore() = searchUserListViewModel.listMiddleware.loadMore()

    // Once per opening: the views are made again whenever the Me tab comes back.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check runs only when the permission is missing. The continuation runs on the UI
        // thread executor once the empty task completes, with this fragment passed to it.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            Task.call<Void> { null }.continueWith(ContactsPermissionCheckContinuation(this), Task.UI_THREAD_EXECUTOR)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_find_friends, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the view models (their stores, with the lists' middleware attached) before the views subscribe.
        listOf(addFriendsViewModel, recommendListViewModel, searchUserListViewModel).forEach { it.state }
        val statusView = findCachedViewById(R.id.status_view) as DmtStatusView
        // The empty view is plain text with no click action; the error view's text asks for a new
        // refresh through RefreshClickListener when tapped.
        statusView.setBuilder(DmtStatusView.Builder.from(context).withDefaults()
                .setEmptyView(statusText(R.string.find_friends_empty, null))
                .setErrorView(statusText(R.string.find_friends_error, RefreshClickListener(this))))

        recommendAdapter = RecommendListJediAdapter(this)
        // Reaching the end of the recommend list asks the middleware for the next page, which
        // continues from the last page's cursor.
        recommendAdapter.setLoadMoreListener(LoadMoreCallback { recommendListViewModel.recommendListMiddleware.loadMore() })
        bindList(R.id.find_friends_recommend_list, recommendAdapter)
        searchAdapter = SearchUserListAdapter(this)
        searchAdapter.setLoadMoreListener(LoadMoreCallback { searchUserLoadMore() })
        bindList(R.id.find_friends_search_list, searchAdapter)

        val input = view.findViewById<EditText>(R.id.find_friends_search_input)
        // Every search listener gets this fragment and works through its accessors.
        input.addTextChangedListener(SearchTextWatcher(this))
        input.setOnEditorActionListener(SearchEditorActionListener(this))
        input.setOnTouchListener(SearchTouchListener(this))
        input.setOnClickListener(SearchStateClickListener(this))
        view.findViewById<View>(R.id.find_friends_search_start).setOnClickListener(SearchStartClickListener(this))
        view.findViewById<View>(R.id.find_friends_search_clear).setOnClickListener(ClearSearchClickListener(this))
        // Cancel empties the field, asks for the keyboard to be hidden and leaves searching mode;
        // the searching handler further down then swaps the lists back.
        view.findViewById<View>(R.id.find_friends_search_cancel).setOnClickListener {
            input.setText("")
            searchUserListViewModel.setKeyboardHidden(true)
            addFriendsViewModel.setSearching(false)
        }

        // ObjectListCallbacks and ObjectListDelegate are cast to the generic ListListener that
        // subscribe expects, which is why the unchecked warning is suppressed here.
        @Suppress("UNCHECKED_CAST")
        recommendListViewModel.recommendListMiddleware.subscribe(this, recommendAdapter, false,
                listener = ObjectListCallbacks(LoadingStartHandler(this), LoadErrorHandler(this), LoadSuccessHandler)
                        as ListListener<Any, IdentitySubscriber>,
                dominoListener = ObjectListDelegate({ recommendAdapter.showLoadMoreLoading() }, LoadMoreErrorHandler(this),
                        { _, _ -> recommendAdapter.showPullUpLoadMore() }) as ListListener<Any, IdentitySubscriber>,
                errorEmptyViewHandler = { _, empty ->
                    if (empty && !statusView.isShowingError) statusView.showEmpty()
                },
                refreshErrorHandler = { _, hasMore ->
                    if (!hasMore) recommendAdapter.showLoadMoreEmpty()
                })
        // Resets the status view as soon as the list holds any items, so the loading view shown
        // before the first refresh goes away when the first page arrives.
        recommendListViewModel.a(RecommendListState::recommendListState) { _, state ->
            if (state.list.isNotEmpty()) statusView.reset()
        }
        // The search list gets no empty-view handler, so its results never change the status view;
        // loading, errors and the end of the list show only in the footer.
        searchUserListViewModel.listMiddleware.subscribe(this, searchAdapter, false,
                listener = SearchUserListCallbacks({ searchAdapter.showLoadMoreLoading() },
                        { _, _ -> searchAdapter.showLoadMoreError() }, { _, _ -> searchAdapter.showPullUpLoadMore() }),
                dominoListener = SearchUserListDelegate({ searchAdapter.showLoadMoreLoading() },
                        { _, _ -> searchAdapter.showLoadMoreError() }, { _, _ -> searchAdapter.showPullUpLoadMore() }),
                refreshErrorHandler = { _, hasMore ->
                    if (!hasMore) searchAdapter.showLoadMoreEmpty()
                })
        // The keyboard is shown when the state says it is not hidden, and hidden otherwise.
        searchUserListViewModel.a(SearchUserListState::keyboardHidden) { _, hidden -> showKeyboard(input, !hidden) }
        // ClearSearchClickListener empties the keyword itself; the field follows.
        searchUserListViewModel.a(SearchUserListState::searchKeyWord) { _, keyword -> if (keyword.isEmpty() && input.length() > 0) input.setText("") }
        // While searching, the recommend panel is hidden and the search list and cancel button are
        // shown; leaving search reverses all three.
        addFriendsViewModel.a(IsSearchingProperty) { _, searching ->
            view.findViewById<View>(R.id.find_friends_recommend).visibility = if (searching) View.GONE else View.VISIBLE
            view.findViewById<View>(R.id.find_friends_search_list).visibility = if (searching) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.find_friends_search_cancel).visibility = if (searching) View.VISIBLE else View.GONE
        }

        // Runs after every subscription is in place, so the first page's loading, error and result
        // pass through the handlers set above.
        statusView.showLoading()
        recommendListViewModel.recommendListMiddleware.refresh()
    }

    /**
     * Each list gets a vertical linear layout and its adapter.
     */
    private fun bindList(id: Int, adapter: RecyclerView.Adapter<*>) {
        val list = findCachedViewById(id) as RecyclerView
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
    }

    /**
     * With a null onClick, the text has no click action.
     */
    private fun statusText(text: Int, onClick: View.OnClickListener?): View =
            TextView(context).apply {
                setText(text)
                setOnClickListener(onClick)
            }

    private fun showKeyboard(input: EditText, show: Boolean) {
        // To show the keyboard the field takes focus first, because the soft input attaches to the
        // focused view; to hide it, the field's window token is used.
        val manager = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (show) {
            input.requestFocus()
            manager.showSoftInput(input, 0)
        } else {
            manager.hideSoftInputFromWindow(input.windowToken, 0)
        }
    }

    /** The rows of a user search (SearchUserListItemViewHolder), a footer loading the next page. */
    class SearchUserListAdapter(parent: LifecycleOwner) : JediBaseMultiTypeAdapter<SearchUser>(parent, object : DiffUtil.ItemCallback<SearchUser>() {
        /**
         * Rows match by uid, and a row is rebound when the user object is no longer equal, for
         * example after its follow status changes.
         */
        override fun areItemsTheSame(oldItem: SearchUser, newItem: SearchUser) = oldItem.user.uid == newItem.user.uid
        override fun areContentsTheSame(oldItem: SearchUser, newItem: SearchUser) = oldItem.user == newItem.user
    }) {
        override fun registerViewTypes(registry: TypeRegistrar<JediViewHolder<out JediStore, *>>) {
            registry.register(1) { SearchUserListItemViewHolder(it) }
        }

        // Every search row has view type 1, which is registered to SearchUserListItemViewHolder.
        override fun getBasicItemViewType(position: Int) = 1
    }
}
