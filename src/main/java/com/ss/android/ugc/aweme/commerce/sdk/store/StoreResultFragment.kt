package com.ss.android.ugc.aweme.commerce.sdk.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.arch.JediBaseFragment
import com.ss.android.ugc.aweme.commerce.sdk.store.adapter.StoreResultAdapter
import com.ss.android.ugc.aweme.commerce.sdk.store.adapter.StoreSortAdapter
import com.ss.android.ugc.aweme.commerce.service.models.StorePromotion
import kotlin.reflect.KClass

/**
 * The store's search results: a row of sort options over the list of promotions, which pages on as it
 * scrolls to its end. The first page's loading and error show in the status view over the list.
 */
class StoreResultFragment : JediBaseFragment() {
    @Suppress("UNCHECKED_CAST")
    private val viewModel by lazy(JediViewModelCreator(this, ViewModelKeyFactory(StoreModel::class),
        StoreModel::class as KClass<JediViewModel<*>>, DefaultArgumentsAcceptor::invoke)::invoke)

    private fun model() = viewModel as StoreModel

    var adapter: StoreResultAdapter? = null

    private val cachedViews = HashMap<Int, View?>()

    /** A first page (a new sort's, a retry's) came that the list has yet to take: once taken, the list shows its start. */
    var showStart = false

    /** The view [id] of this fragment's layout, looked up once. */
    fun findCachedViewById(id: Int): View? = cachedViews.getOrPut(id) { view?.findViewById(id) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.store_result_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedViewById(R.id.sv_store_result) as DmtStatusView).setBuilder(DmtStatusView.Builder.from(context)
            .setEmptyView(inflater().inflate(R.layout.store_result_empty, null))
            .setErrorView(R.string.store_error_title, R.string.store_error_desc, R.string.store_retry) { model().listMiddleware.refresh() })
        val sortAdapter = StoreSortAdapter(this) { model().sortBy(it) }
        sortAdapter.setShowFooter(false)
        (findCachedViewById(R.id.store_sort_recycler_view) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            this.adapter = sortAdapter
        }
        model().subscribe(StoreState::sortOptions) { sortAdapter.updateList(it) }
        model().subscribe(StoreState::sortType) { sortAdapter.notifyDataSetChanged() }
        val resultAdapter = StoreResultAdapter(this, arguments?.getString("session_id").orEmpty())
        adapter = resultAdapter
        resultAdapter.setLoadMoreListener { model().listMiddleware.loadMore() }
        (findCachedViewById(R.id.store_result_recycler_view) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = resultAdapter
        }
        model().listMiddleware.subscribe(this, resultAdapter, false,
            listener = RefreshListListener(ShowStatusLoading(this), ShowStatusError(this), ShowList(this)),
            dominoListener = LoadMoreListListener(ShowLoadMoreLoading(this), ShowLoadMoreError(this), IgnoreListSuccess),
            refreshErrorHandler = { _, hasMore -> if (hasMore) resultAdapter.resetLoadMoreState() else resultAdapter.showLoadMoreEmpty() },
            // The footer, moved down by the new rows, binds again: at the list's end it asks for the next page.
            // A new first page arrives as moves, which would keep the old top row in view: the list shows its start.
            onSubmitFinish = {
                resultAdapter.notifyItemChanged(resultAdapter.basicItemCount)
                if (showStart) { showStart = false; (findCachedViewById(R.id.store_result_recycler_view) as RecyclerView).scrollToPosition(0) }
            })
    }

    private fun inflater() = LayoutInflater.from(requireContext())

    override fun onDestroyView() {
        super.onDestroyView()
        cachedViews.clear()
    }

    /** The first page came: the list shows again and the status view goes, or tells that nothing was found. */
    class ShowList(val fragment: StoreResultFragment) : (IdentitySubscriber, List<StorePromotion>) -> Unit {
        override fun invoke(subscriber: IdentitySubscriber, list: List<StorePromotion>) {
            fragment.findCachedViewById(R.id.store_result_recycler_view)?.visibility = View.VISIBLE
            // A page equal to the rows shown is not handed to the list again.
            fragment.showStart = list != fragment.adapter?.differ?.currentList
            val status = fragment.findCachedViewById(R.id.sv_store_result) as DmtStatusView
            if (list.isEmpty()) status.showEmpty() else status.reset()
        }
    }
}
