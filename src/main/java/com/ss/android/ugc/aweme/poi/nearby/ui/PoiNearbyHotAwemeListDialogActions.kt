package com.ss.android.ugc.aweme.poi.nearby.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.ListListener
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.poi.nearby.viewmodel.PoiAroundHotAwemeListState
import com.ss.android.ugc.aweme.poi.nearby.viewmodel.PoiAroundHotAwemeListViewModel
import java.util.concurrent.Callable
import kotlin.reflect.KClass

// The nearby hot video sheet's small helpers: view model creation, clicks, and what each list
// state shows.

/** The key the sheet's view model is kept under: its class name. */
class ViewModelKeyFactory(private val viewModelClass: KClass<PoiAroundHotAwemeListViewModel>) : () -> String {
    override fun invoke(): String = viewModelClass.java.name
}

/** Makes the sheet's view model through the fragment's factory, its first state from [stateFactory]. */
class ViewModelInitializer(
        private val fragment: PoiNearbyHotAwemeListDialogFragment,
        private val keyFactory: () -> String,
        private val viewModelClass: KClass<PoiAroundHotAwemeListViewModel>,
        private val stateFactory: PoiAroundHotAwemeListState.(Bundle) -> PoiAroundHotAwemeListState
) : () -> PoiAroundHotAwemeListViewModel {
    override fun invoke(): PoiAroundHotAwemeListViewModel {
        val viewModel = ViewModelProviders.of(fragment, fragment.provideFactory()).get(keyFactory(), viewModelClass.java)
        viewModel.initializeState { stateFactory(this, fragment.arguments ?: Bundle()) }
        return viewModel
    }
}

/** Logs that a video of the sheet was shown. */
class ClientShowEventTask(private val fragment: PoiNearbyHotAwemeListDialogFragment, private val aid: String, private val poiId: String) : Callable<Unit> {
    override fun call() {
        EventLogger.onEventV3("client_show", mapOf("enter_from" to "poi_map", "group_id" to aid, "poi_id" to poiId,
                "from_poi_id" to (fragment.poiId ?: "")))
    }
}

class DismissClickListener(private val fragment: PoiNearbyHotAwemeListDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        ClickAgent.onClick(v)
        fragment.dismiss()
    }
}

class RetryClickListener(private val fragment: PoiNearbyHotAwemeListDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        ClickAgent.onClick(v)
        fragment.viewModel.refresh()
    }
}

class LoadMoreListener(private val fragment: PoiNearbyHotAwemeListDialogFragment) : LoadMoreRecyclerViewAdapter.LoadMoreListener {
    override fun loadMore() = fragment.viewModel.loadMore()
}

/** What the first page's loading, failure and result show. */
class StateCallbacks(
        private val loading: (IdentitySubscriber) -> Unit,
        private val error: (IdentitySubscriber, Throwable) -> Unit,
        private val success: (IdentitySubscriber, List<Aweme>) -> Unit
) : ListListener<Aweme, IdentitySubscriber> {
    override fun loadingCallback() = loading
    override fun errorCallback() = error
    override fun successCallback() = success
}

/** What a next page's loading, failure and result show. */
class StateCallbacksAlt(
        private val loading: (IdentitySubscriber) -> Unit,
        private val error: (IdentitySubscriber, Throwable) -> Unit,
        private val success: (IdentitySubscriber, List<Aweme>) -> Unit
) : ListListener<Aweme, IdentitySubscriber> {
    override fun loadingCallback() = loading
    override fun errorCallback() = error
    override fun successCallback() = success
}

private fun PoiNearbyHotAwemeListDialogFragment.statusView(): DmtStatusView? = view?.findViewById(2131174539)

class ShowLoadingAction(private val fragment: PoiNearbyHotAwemeListDialogFragment) : (IdentitySubscriber) -> Unit {
    override fun invoke(subscriber: IdentitySubscriber) {
        fragment.statusView()?.showLoading()
    }
}

class OnErrorAction(private val fragment: PoiNearbyHotAwemeListDialogFragment) : (IdentitySubscriber, Throwable) -> Unit {
    override fun invoke(subscriber: IdentitySubscriber, error: Throwable) {
        fragment.statusView()?.showError()
    }
}

/** The first page shows the grid, or the empty view when it holds nothing. */
class OnDataAction(private val fragment: PoiNearbyHotAwemeListDialogFragment) : (IdentitySubscriber, List<Aweme>) -> Unit {
    override fun invoke(subscriber: IdentitySubscriber, list: List<Aweme>) {
        if (list.isEmpty()) fragment.statusView()?.showEmpty() else fragment.statusView()?.reset()
    }
}

class ShowLoadMoreAction(private val fragment: PoiNearbyHotAwemeListDialogFragment) : (IdentitySubscriber) -> Unit {
    override fun invoke(subscriber: IdentitySubscriber) = fragment.mAdapter.showLoadMoreLoading()
}

/** A failed next page offers the pull-up to try again. */
class ShowPullUpAction(private val fragment: PoiNearbyHotAwemeListDialogFragment) : (IdentitySubscriber, Throwable) -> Unit {
    override fun invoke(subscriber: IdentitySubscriber, error: Throwable) = fragment.mAdapter.showPullUpLoadMore()
}

object NoopListConsumer : (IdentitySubscriber, List<Aweme>) -> Unit {
    override fun invoke(subscriber: IdentitySubscriber, list: List<Aweme>) {}
}

/** The footer offers the next page while there is one, else says the list has ended. */
class OnPageAction(private val fragment: PoiNearbyHotAwemeListDialogFragment) : (IdentitySubscriber, Boolean) -> Unit {
    override fun invoke(subscriber: IdentitySubscriber, hasMore: Boolean) {
        fragment.mAdapter.setShowFooter(true)
        if (hasMore) fragment.mAdapter.resetLoadMoreState() else fragment.mAdapter.showLoadMoreEmpty()
    }
}
