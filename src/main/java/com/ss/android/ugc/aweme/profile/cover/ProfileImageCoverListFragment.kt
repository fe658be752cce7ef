/*
 * Supplies the picture adapter and drives it from ProfileImageCoverListViewModel. loadCovers
 * subscribes the adapter and the status views to the list middleware, then follows the selected
 * picture and asks for the first page. refreshCovers is the retry the status view calls.
 */
package com.ss.android.ugc.aweme.profile.cover

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.profile.cover.adapter.ProfileImageCoverAdapter
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileImageCoverListState
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileImageCoverListViewModel

/** The picture tab of the cover library: the default covers (ProfileImageCoverListViewModel). */
class ProfileImageCoverListFragment : ProfileCoverListFragment<ProfileImageCoverAdapter>() {
    /**
     * The view model is created lazily by the factory, keyed by its class name, on the first call
     * to getCoverViewModel.
     */
    private val viewModelLazy = lazy(JediViewModelFactory(this, { ProfileImageCoverListViewModel::class.java.name },
            ProfileImageCoverListViewModel::class, StateReceiverIdentity))

    fun getCoverViewModel() = viewModelLazy.value as ProfileImageCoverListViewModel

    fun getCoverAdapter() = coverAdapter

    override fun createAdapter() = ProfileImageCoverAdapter(this)

    override fun refreshCovers() = getCoverViewModel().listMiddleware.refresh()

    // Starts the view model (its store, with the list's middleware attached) before the views subscribe.
    override fun loadCovers() {
        getCoverViewModel().state
        // Ties the grid and the status views to the list: the first group handles loading, error
        // and loaded data, the second handles load-more loading and errors, and list changes are
        // ignored.
        getCoverViewModel().listMiddleware.subscribe(this, coverAdapter, false, false,
                ImageCoverListCallbacks(LoadingStateSubscriber(this), ErrorStatusSubscriber(this), ListDataStatusSubscriber(this)),
                ListStateCallbacks<UrlModel>(LoadMoreLoadingSubscriber(this), PullUpLoadMoreErrorSubscriber(this), ListChangeNoOp))
        // Each change of selectedImageCover is handed to UserUrlSubscriber.
        getCoverViewModel().selectSubscribe(ProfileImageCoverListState::selectedImageCover, subscriber = UserUrlSubscriber(this))
        // Called after the subscriptions so the first load's states reach them.
        getCoverViewModel().listMiddleware.refresh()
    }
}
