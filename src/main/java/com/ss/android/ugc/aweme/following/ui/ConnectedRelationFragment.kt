/*
 * Shows a list of connected relations in a fragment. The view model and adapter are created
 * lazily, attached to the views in onViewCreated, and bound so that ConnectedRelationListViewModel
 * drives ConnectedRelationAdapter. Reaching the list end loads more through the nested listener,
 * and unread events reach the view model only when an experiment check passes. Each method first
 * asks PatchProxy with its own number and returns early, skipping its body, when the result is
 * supported.
 */
package com.ss.android.ugc.aweme.following.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.lifecycleAwareLazy
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.opensourcemodified.android.support.v4.widget.SwipeRefreshLayout
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter
import com.ss.android.ugc.aweme.experiment.ExperimentHelper
import com.ss.android.ugc.aweme.following.ui.adapter.ConnectedRelationAdapter
import com.ss.android.ugc.aweme.following.ui.viewmodel.ConnectedRelationListViewModel
import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowRelationTabViewModel
import com.ss.android.ugc.aweme.friends.ui.CustomItemAnimator
import com.ss.android.ugc.aweme.unread.UnreadEvent
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager
import org.greenrobot.eventbus.Subscribe

class ConnectedRelationFragment : BaseRelationFragment() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Set from the attaching context in onAttach.
     */
    private var activity: FragmentActivity? = null

    override fun onAttach(context: Context?) {
        if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 109986).isSupported) {
            return
        }
        super.onAttach(context)
        // The context must be a FragmentActivity; any other value, null included, makes this cast
        // throw.
        activity = context as FragmentActivity
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 109993).isSupported) {
            return
        }


        super.onDestroyView()
    }

    override fun isRegisterEventBus() = true

    @Subscribe
    fun onEvent(event: UnreadEvent?) {
        if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 109992).isSupported) {
            return
        }
        // Unread events are dropped unless ExperimentHelper enables this unread type.
        if (!ExperimentHelper.isUnreadTypeEnabled(64)) {
            return
        }

        // A null event sends a null user id and count 0, so onEvent(null) ends in
        // viewModel.onEvent(null, 0).
        viewModel.onEvent(event?.userId, event?.count ?: 0)
    }

    /**
     * Fixed resource ids returned to BaseRelationFragment through these overrides.
     */
    override fun getEmptyTextResId() = 2131567030
    override fun getStatusIconResId() = 2130840648
    override fun getLoadingLayoutResId() = 2131561263
    override fun getErrorLayoutResId() = 2131561264
    override fun getLayoutId() = 2131690690

    /**
     * Activity-scoped FollowRelationTabViewModel, built on the first read of value;
     * FollowRelationTabViewModel serves as both the key source and the type.
     */
    private val followTabViewModel = lazy(
            ActivityViewModelProvider(this, FollowRelationTabViewModel::class, FollowRelationTabViewModel::class)
    )

    private val viewModelLazy: lifecycleAwareLazy<JediViewModel<*>>
    private val adapterLazy : Lazy<ConnectedRelationAdapter>

    init {
        // One key function feeds both lifecycleAwareLazy and the provider, so both use the class
        // name of ConnectedRelationListViewModel.
        val keyFactory = ViewModelNameProvider(ConnectedRelationListViewModel::class)
        viewModelLazy = lifecycleAwareLazy(
                this,
                keyFactory,
                FragmentViewModelProvider(this, keyFactory, ConnectedRelationListViewModel::class, ArgumentsAcceptorFactory)
        )
        // Built once, on first access. Its load-more listener calls viewModel.loadMore on this
        // same fragment, which keeps the adapter and view model paired.
        adapterLazy = lazy {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 109980)
            if (result.isSupported) {
                result.result as ConnectedRelationAdapter
            } else {
                ConnectedRelationAdapter(this@ConnectedRelationFragment).apply {
                    setLoadMoreListener(ConnectedRelationLoadMoreListener(this@ConnectedRelationFragment))
                    setLoadEmptyTextResId(2131561705)
                }
            }
        }
    }

    /**
     * First access runs FragmentViewModelProvider, which reuses or creates the view model and sets
     * its initial state; the result is then cast to the concrete type.
     */
    val viewModel: ConnectedRelationListViewModel
        get() {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 109989)
            return if (result.isSupported) {
                result.result as ConnectedRelationListViewModel
            } else {
                viewModelLazy.value as ConnectedRelationListViewModel
            }
        }

    val adapter: ConnectedRelationAdapter
        get() {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 109985)
            return if (result.isSupported) {
                result.result as ConnectedRelationAdapter
            } else {
                adapterLazy.value
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 109987).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)

        // initView must run first: it attaches the adapter to the RecyclerView, and initList then
        // binds the view model to that same adapter instance.
        initView()

        initList()
    }

    private fun initView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 109982).isSupported) {
            return
        }
        // Same status view id that StatusViewHider looks up to show loading.
        requireView().findViewById<DmtStatusView>(2131174563).let {
            bindStatusView(it)
        }

        requireView().findViewById<RecyclerView>(2131170214).let {
            it.layoutManager =
                    WrapLinearLayoutManager(it.context)
            it.itemAnimator = CustomItemAnimator()
            it.adapter = adapter
            it.bringToFront()
        }

        requireView().findViewById<SwipeRefreshLayout>(2131173315).let {
            // The swipe gesture is turned off, but onRefresh below still reloads when called.
            it.isEnabled = false
        }
    }

    private fun initList() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 109988).isSupported) {
            return
        }
        // The first list callback shows the loading state, and the load-more group leaves its
        // third slot to the no-op EmptyListUpdateHandler.
        viewModel.bind(
                this,
                adapter,
                ListCallbacks(StatusViewHider(this), ListErrorHandler(this), ListUpdateHandler(this)),
                LoadMoreListCallbacks(LoadMoreLoadingHandler(this), LoadMoreErrorHandler(this), EmptyListUpdateHandler),
                ListDoneHandler(this)
        )

        // Skips the first fetch when the base class reports data already loaded, so a loaded list
        // is not fetched again.
        if (!super.isDataLoaded) {
            viewModel.refresh()
        }
    }

    override fun onRefresh() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 109990).isSupported) {
            return
        }
        viewModel.refresh()
    }

    /**
     * Forwards each load-more request from the adapter to the fragment's view model.
     */
    class ConnectedRelationLoadMoreListener(
            private val fragment: ConnectedRelationFragment
    ) : LoadMoreRecyclerViewAdapter.LoadMoreListener {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun loadMore() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 109979).isSupported) {
                return
            }
            fragment.viewModel.loadMore()
        }
    }

}
