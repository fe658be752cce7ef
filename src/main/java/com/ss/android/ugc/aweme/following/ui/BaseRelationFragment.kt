package com.ss.android.ugc.aweme.following.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.DmtDefaultStatus
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import androidx.lifecycle.ViewModelProvider
import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.FactoryProvider
import com.ss.android.ugc.aweme.utils.EventBusUtils
import com.bytedance.jedi.arch.Fail
import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.Loading
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.account.AccountUserProxyService
import com.ss.android.ugc.aweme.base.fragment.AmeBaseFragment
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter
import com.ss.android.ugc.aweme.following.ui.adapter.ConnectedRelationAdapter
import com.ss.android.ugc.aweme.following.ui.adapter.FollowListAdapter
import com.bytedance.ies.common.error.ErrorMessageHelper
import com.ss.android.ugc.aweme.following.model.RelationTitle
import com.ss.android.ugc.aweme.following.model.RelationUser
import com.ss.android.ugc.aweme.following.ui.viewholder.RelationStatusViewHolder
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.userservice.UserService
import com.ss.android.ugc.aweme.userservice.jedi.JediRepositories
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe

/**
 * A page of users related to one user (arguments "uid", "sec_user_id"; the signed-in user when
 * none): the list with a follow button on each row, loaded by [onRefresh] and paged by [loadMore],
 * with the status view showing the first load, an empty list or a failed load (whose retry loads
 * again).
 */
abstract class BaseRelationFragment : AmeBaseFragment(), IdentitySubscriber, FactoryProvider<ViewModelProvider.Factory> {

    /** A page's view models are made in it on first use, their first state still open to the page's arguments. */
    override val factory: ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()

    val uid: String by lazy { arguments?.getString("uid") ?: AccountUserProxyService.get().curUserId }
    val secUid: String by lazy { arguments?.getString("sec_user_id") ?: AccountUserProxyService.get().curSecUserId }

    /** Whether the list has been loaded once. */
    var isDataLoaded = false

    val relationAdapter = RelationAdapter(this)

    /** The subscriptions of the page's view, ended with it. */
    protected val viewDisposables = CompositeDisposable()

    abstract fun getLayoutId(): Int

    abstract fun getEmptyTextResId(): Int

    abstract fun onRefresh()

    /** Asks for the next page of the list that [relationAdapter] shows; a page with its own adapter pages it there. */
    open fun loadMore() {}

    /** The status view's icon and its loading and error texts that a page names (0: the defaults); the status view here shows the defaults. */
    open fun getStatusIconResId() = 0

    open fun getLoadingLayoutResId() = 0

    open fun getErrorLayoutResId() = 0

    open fun isRegisterEventBus() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindStatusView(view.findViewById(R.id.status_view))
        view.findViewById<RecyclerView>(R.id.rv_list).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = relationAdapter
        }
        relationAdapter.setLoadMoreListener { loadMore() }
        if (isRegisterEventBus()) EventBusUtils.register(this)
    }

    override fun onDestroyView() {
        if (isRegisterEventBus()) EventBusUtils.unregister(this)
        viewDisposables.clear()
        super.onDestroyView()
    }

    /** The status view's loading, empty and error pages. */
    lateinit var statusBuilder: DmtStatusView.a

    fun bindStatusView(statusView: DmtStatusView) {
        statusBuilder = DmtStatusView.a.a(context).setDefaultLoadingView()
            .setEmptyView(DmtDefaultStatus.Builder(requireContext()).setTitle(getEmptyTextResId()).status)
            .setErrorView(R.string.following_relation_error, R.string.network_unavailable_desc, R.string.retry) { onRefresh() }
        statusView.setBuilder(statusBuilder)
    }

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /** The list's adapter, under the names that the list's handlers use. */
    val followListAdapter: RelationAdapter
        get() = relationAdapter

    fun getAdapter() = relationAdapter

    fun isListEmpty() = relationAdapter.users.isEmpty()

    fun showEmptyView() {
        (findCachedViewById(R.id.status_view) as? DmtStatusView)?.showEmpty()
        relationAdapter.showLoadMoreEmpty()
    }

    /** The footer says that the list has no more users. */
    fun showNoMore() = relationAdapter.showLoadMoreEmpty()

    /** Where the list shows, for its events: the signed-in user's own page or another user's. */
    fun monitorScene() = if (uid == AccountUserProxyService.get().curUserId) "personal_homepage" else "others_homepage"

    fun getMonitorExtra(): Map<String, String> = mapOf("enter_from" to monitorScene())

    fun enterFrom() = getMonitorExtra()

    fun pageParams() = getMonitorExtra()

    /** The error page says what failed: the server's message, else that the network failed; its button loads again. */
    fun setupErrorView(statusView: DmtStatusView, e: Exception) {
        val status = DmtDefaultStatus.Builder(requireContext()).title(R.string.following_relation_error)
            .button(R.string.retry) { onRefresh() }.status
        status.desc = ErrorMessageHelper.getErrorMessage(context, e)
        statusView.setBuilder(statusBuilder.setStatusIndicator(status))
    }

    fun showError(statusView: DmtStatusView, e: Exception) = setupErrorView(statusView, e)

    /** Shows the users loaded so far and where the first load and the paging stand. */
    fun showList(users: List<User>, refresh: Async<*>, loadMore: Async<*>, hasMore: Boolean) {
        val statusView = view?.findViewById<DmtStatusView>(R.id.status_view) ?: return
        relationAdapter.users = users
        relationAdapter.notifyDataSetChanged()
        when {
            refresh is Loading && users.isEmpty() -> statusView.showLoading()
            refresh is Fail && users.isEmpty() -> statusView.showError()
            refresh()!= null && users.isEmpty() && relationAdapter.extras.isEmpty() -> statusView.showEmpty()
            else -> statusView.reset()
        }
        if (refresh() != null) isDataLoaded = true
        relationAdapter.setShowFooter(users.isNotEmpty())
        when {
            loadMore is Loading -> relationAdapter.showLoadMoreLoading()
            loadMore is Fail -> relationAdapter.showLoadMoreError()
            hasMore -> relationAdapter.resetLoadMoreState()
            else -> relationAdapter.showLoadMoreEmpty()
        }
    }

    /** Follows the user, or unfollows a user the account follows; the row then shows the new relation. */
    fun follow(user: User) {
        val type = if (user.followStatus == 0) 1 else 0
        UserService.getInstance(false).followUserAsync(user.uid, user.secUid, type, 0, 0, null, -1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ status ->
                // The account's following count counts the change, and the answer goes out on the follow status bus (the
                // relation tabs' FollowStatusObserver reads the count): the row's user, the one cached before the follow
                // (UserRepository's last copy), changes in place here, so UserRepository sees no change to post; the
                // cache now holds a clone of it with only the new status. The answer goes on the event bus too, where every
                // page (this one and the tab's other page) hears it in onEvent: the user's other rows (a follower also
                // suggested) take it there.
                AccountUserProxyService.get().curUser?.let {
                    it.followingCount += (if (user.followStatus == 0) 1 else 0) - (if (status.followStatus == 0) 1 else 0)
                }
                user.followStatus = status.followStatus
                // An unfollow takes the remark name off, as the server does, on the cached user too.
                if (status.followStatus == 0) user.remarkName = ""
                if (status.followStatus == 0) JediRepositories.getUserCache().load(user.uid)?.remarkName = ""
                EventBusUtils.post(status)
                UserService.getInstance(false).getFollowStatusLiveData().setValue(status)
            }, { error ->
                context?.let { Toast.makeText(it, error.message ?: getString(R.string.following_relation_error), Toast.LENGTH_SHORT).show() }
            })
    }

    /** A follow changed, on a row of any page or elsewhere (on the user's profile): all the user's rows show the new relation. */
    @Subscribe
    fun onEvent(status: FollowStatus) {
        val list = view?.findViewById<RecyclerView>(R.id.rv_list)
        (relationAdapter.users + relationAdapter.extras.filterIsInstance<RelationUser>().map { it.user } +
            (list?.adapter as? ConnectedRelationAdapter)?.users.orEmpty())
            .filter { it.uid == status.userId }.forEach {
                it.followStatus = status.followStatus
                if (status.followStatus == 0) it.remarkName = ""
            }
        list?.adapter?.notifyDataSetChanged()
    }

    /** The rows of the relation list, with a footer while there are users. */
    class RelationAdapter(private val fragment: BaseRelationFragment) : LoadMoreRecyclerViewAdapter() {
        var users: List<User> = emptyList()

        /** The rows after the users: recommended users ([RelationUser]) under their title ([RelationTitle]). */
        var extras: List<Any> = emptyList()

        /** The key of the list that the rows show. */
        var currentKey = ""

        fun setData(users: List<User>?) {
            this.users = users.orEmpty()
            notifyDataSetChanged()
        }

        /** Shows the users among [items] and, after them, the other rows. */
        fun submitList(items: List<Any>) {
            users = items.filterIsInstance<User>()
            extras = items.filterNot { it is User }
            notifyDataSetChanged()
        }

        fun update(items: List<Any>) = submitList(items)

        override fun getBasicItemCount() = users.size + extras.size

        override fun getBasicItemViewType(position: Int) = if (position >= users.size && extras[position - users.size] is RelationTitle) 1 else 0

        override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == 1) FollowListAdapter.RecommendTitleHolderFactory(parent) else FollowListAdapter.RelationStatusHolderFactory(parent)

        override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = if (position < users.size) users[position] else extras[position - users.size]
            when (item) {
                is User -> (holder as RelationStatusViewHolder).bind(item) { fragment.follow(it) }
                is RelationUser -> (holder as RelationStatusViewHolder).bind(item.user) { fragment.follow(it) }
                is RelationTitle -> (holder.itemView as TextView).text = item.title
            }
        }
    }
}
