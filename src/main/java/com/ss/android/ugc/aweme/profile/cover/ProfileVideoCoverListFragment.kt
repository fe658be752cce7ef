/*
 * Supplies the video cover adapter and drives it from ProfileVideoCoverListViewModel in the same
 * order as the picture tab. It subscribes the list's handlers, follows the selected video cover,
 * then loads the first page.
 */
package com.ss.android.ugc.aweme.profile.cover

import com.ss.android.ugc.aweme.profile.cover.adapter.ProfileVideoCoverAdapter
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileVideoCoverListState
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileVideoCoverListViewModel
import com.ss.android.ugc.aweme.profile.model.VideoCover

/** The video tab of the cover library: the video covers the server offers (ProfileVideoCoverListViewModel). */
class ProfileVideoCoverListFragment : ProfileCoverListFragment<ProfileVideoCoverAdapter>() {
    /**
     * Created lazily on the first viewModel() call and keyed by the view model's class name.
     */
    private val viewModelLazy = lazy(JediViewModelFactory(this, { ProfileVideoCoverListViewModel::class.java.name },
            ProfileVideoCoverListViewModel::class, StateReceiverIdentity))

    fun viewModel() = viewModelLazy.value as ProfileVideoCoverListViewModel

    fun adapter() = coverAdapter

    override fun createAdapter() = ProfileVideoCoverAdapter(this)

    override fun refreshCovers() = viewModel().listMiddleware.refresh()

    // Starts the view model (its store, with the list's middleware attached) before the views subscribe.
    override fun loadCovers() {
        viewModel().state
        // The first group covers the status view's loading, error and loaded list; the second
        // covers load-more loading and errors; list changes are ignored.
        viewModel().listMiddleware.subscribe(this, coverAdapter, false, false,
                ListStateHandlers(StatusViewLoadingHandler(this), ErrorStatusHandler(this), ListLoadedHandler(this)),
                ListStateCallbacks<VideoCover>(LoadMoreLoadingHandler(this), PullUpLoadMoreErrorHandler(this), ListChangeNoOp))
        // A new selectedVideoCover goes to VideoCoverSelectHandler.
        viewModel().selectSubscribe(ProfileVideoCoverListState::selectedVideoCover, subscriber = VideoCoverSelectHandler(this))
        // Loads only after every subscriber is attached.
        viewModel().listMiddleware.refresh()
    }
}
