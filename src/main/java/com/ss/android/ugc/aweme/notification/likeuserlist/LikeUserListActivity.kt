package com.ss.android.ugc.aweme.notification.likeuserlist

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.titlebar.TextTitleBar
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.SubscribeConfig
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.notification.arch.JediBaseActivity
import com.ss.android.ugc.aweme.notification.likeuserlist.adapter.LikeUserListAdapter
import com.ss.android.ugc.aweme.notification.likeuserlist.viewmodel.LikeUserListState
import com.ss.android.ugc.aweme.notification.likeuserlist.viewmodel.LikeUserListViewModel

/**
 * The users who liked a notice (extra [EXTRA_NOTICE_ID]): the first page on start, the next ones
 * while the server has more; the list's end shows the like count, or the notice's token text while
 * some likers are not listed.
 */
class LikeUserListActivity : JediBaseActivity() {
    private val viewModelLazy = lazy(ViewModelCreator(this, LikeUserListViewModel::class, { state, extras ->
        (state as LikeUserListState).copy(noticeId = extras?.getLong(EXTRA_NOTICE_ID) ?: 0L)
    }, LikeUserListViewModel::class))

    private lateinit var statusView: DmtStatusView
    private lateinit var adapter: LikeUserListAdapter
    private var lastToken: String? = null

    /** The token text of the last page: shown at the list's end while not every liker is listed. */
    val token: String?
        get() = lastToken

    fun setToken(token: String) {
        lastToken = token
    }

    internal fun getViewModel(): LikeUserListViewModel = viewModelLazy.value as LikeUserListViewModel

    fun getStatusView(): DmtStatusView = statusView

    fun adapterOf(): LikeUserListAdapter = adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.like_user_list_activity)
        findViewById<TextTitleBar>(R.id.title_bar).setOnTitleBarClickListener(TitleBarListener(this))
        statusView = findViewById(R.id.like_user_status_view)
        statusView.setBuilder(DmtStatusView.Builder.from(this).withDefaults()
                .setErrorView(R.string.like_user_list_error, R.string.like_user_list_error_desc,
                        R.string.like_user_list_retry, ClickListener(this)))
        adapter = LikeUserListAdapter(this, this)
        adapter.setLoadMoreListener(LoadMoreListener(this))
        val list = findViewById<RecyclerView>(R.id.like_user_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter

        val viewModel = getViewModel()
        // Starts the view model (its store, with the list's middleware attached) before the views subscribe.
        viewModel.state
        viewModel.middleware.subscribe(this, adapter, false,
                listener = UserListSubscriberConfig(InitialLoadHandler(this), ErrorHandler(this), DataLoadedHandler(this)),
                dominoListener = UserListLoadMoreSubscriberConfig(LoadingHandler(this), PullUpErrorHandler(this),
                        LoadMoreDataHandler(this)),
                refreshErrorHandler = { _, hasMore -> if (!hasMore) adapter.showLoadMoreEmpty() })
        viewModel.subscribe(SubscribeConfig(), StateCallback())
        viewModel.middleware.refresh()
    }

    /** The error page's retry: loads the first page again. */
    fun handleClick() {
        statusView.showLoading()
        getViewModel().middleware.refresh()
    }

    override fun onResume() = LikeUserListActivityPreDraw.dispatchPreDraw(this)

    /** The activity's own resume, which [LikeUserListActivityPreDraw] runs before the pre-draw pass. */
    fun callOriginal() = super.onResume()

    /** Each state's list end text. */
    inner class StateCallback : (IdentitySubscriber, LikeUserListState) -> Unit {
        val activity: LikeUserListActivity
            get() = this@LikeUserListActivity

        override fun invoke(subscriber: IdentitySubscriber, state: LikeUserListState) {
            LikeUserListEmptyTextUpdater(this)(state)
        }
    }

    companion object {
        const val EXTRA_NOTICE_ID = "notice_id"

        @JvmStatic
        fun getAdapter(activity: LikeUserListActivity): LikeUserListAdapter = activity.adapter
    }
}
