package com.ss.android.ugc.aweme.profile.cover

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.account.AccountProxyService
import com.ss.android.ugc.aweme.base.arch.JediBaseFragment
import com.ss.android.ugc.aweme.profile.cover.adapter.ProfileVideoCoverAdapter
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileVideoCoverListState
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileVideoCoverListViewModel
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.model.VideoCover
import com.ss.android.ugc.aweme.profile.presenter.UserPresenter

/**
 * The video tab of the cover library: the video covers the server offers
 * (ProfileVideoCoverListViewModel) with the list's loading, empty and error states on the status
 * view. A chosen video becomes the user's cover (userPresenter); the user the server answers with
 * becomes the signed-in user.
 */
class ProfileVideoCoverListFragment : JediBaseFragment(), Handler.Callback {
    private val viewModelLazy = lazy(JediViewModelFactory(this, { ProfileVideoCoverListViewModel::class.java.name },
            ProfileVideoCoverListViewModel::class, StateReceiverIdentity))

    val userPresenter = UserPresenter(Handler(Looper.getMainLooper(), this))

    private lateinit var coverAdapter: ProfileVideoCoverAdapter

    fun viewModel() = viewModelLazy.value as ProfileVideoCoverListViewModel

    fun adapter() = coverAdapter

    fun findCachedViewById(id: Int): View? = findView(id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.profile_cover_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedViewById(R.id.status_view) as DmtStatusView).setBuilder(DmtStatusView.Builder.from(context).withDefaults())
        coverAdapter = ProfileVideoCoverAdapter(this)
        coverAdapter.setShowFooter(false)
        view.findViewById<RecyclerView>(R.id.profile_cover_list).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = coverAdapter
        }
        // Starts the view model (its store, with the list's middleware attached) before the views subscribe.
        viewModel().state
        viewModel().listMiddleware.subscribe(this, coverAdapter, false, false,
                ListStateHandlers(StatusViewLoadingHandler(this), ErrorStatusHandler(this), ListLoadedHandler(this)),
                ListStateCallbacks<VideoCover>(LoadMoreLoadingHandler(this), PullUpLoadMoreErrorHandler(this), ListChangeNoOp))
        viewModel().selectSubscribe(ProfileVideoCoverListState::selectedVideoCover, subscriber = VideoCoverSelectHandler(this))
        viewModel().listMiddleware.refresh()
    }

    override fun handleMessage(msg: Message): Boolean {
        (findCachedViewById(R.id.status_view) as DmtStatusView).reset()
        if (msg.obj is User) {
            AccountProxyService.userService().curUser = msg.obj as User
            coverAdapter.notifyDataSetChanged()
        } else if (msg.obj is Exception) {
            (findCachedViewById(R.id.status_view) as DmtStatusView).showError()
        }
        return true
    }
}
