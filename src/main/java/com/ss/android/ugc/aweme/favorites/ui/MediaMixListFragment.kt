/*
 * Shows the collected mixes from MediaMixListViewModel's list middleware. onViewCreated sets up
 * the status view, starts the store, attaches MixAdapter, subscribes the adapter and the status
 * callbacks, and only then asks for the first page, so every subscriber hears that load. Pages
 * reach the adapter through its ListDiffer, and when the differ reports the last position, the
 * adapter calls loadMore.
 */
package com.ss.android.ugc.aweme.favorites.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.DmtDefaultStatus
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.FactoryProvider
import com.bytedance.jedi.arch.JediView
import com.bytedance.jedi.arch.ext.list.DiffableList
import com.bytedance.jedi.arch.ext.list.differ.DifferContext
import com.bytedance.jedi.arch.ext.list.differ.ListDiffer
import com.bytedance.jedi.arch.ext.list.differ.toDifferConfig
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.arch.ReflectViewModelFactory
import com.ss.android.ugc.aweme.base.fragment.AmeBaseFragment
import com.ss.android.ugc.aweme.favorites.viewholder.CollectListViewHolder
import com.ss.android.ugc.aweme.favorites.viewmodel.MediaMixListViewModel
import com.ss.android.ugc.aweme.feed.model.MixStruct
import com.ss.android.ugc.aweme.profile.adapter.Diff

/**
 * The account's collected mixes ([MediaMixListViewModel]), a row each ([CollectListViewHolder]);
 * the next page loads when the last row shows. While the first page loads the status view shows
 * loading, the empty page if there are none, and the error, with a retry, if it fails. No
 * first-commit file names this page; its name is chosen here.
 */
class MediaMixListFragment : AmeBaseFragment(), JediView, FactoryProvider<ReflectViewModelFactory> {
    /**
     * One factory for the fragment's lifetime; provideFactory hands back this same instance each
     * time.
     */
    private val modelFactory = ReflectViewModelFactory()

    /**
     * Made on first read, in onViewCreated; the state mapper passed here returns the state
     * unchanged.
     */
    private val viewModel by lazy(MediaMixViewModelProvider(this, MediaMixViewModelClassName(MediaMixListViewModel::class),
            MediaMixListViewModel::class, { state, _ -> state }))

    override fun provideFactory(): ViewModelProvider.Factory = modelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.media_mix_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The retry action and MixAdapter both need the concrete view model type, so the cast is
        // done once here.
        val model = viewModel as MediaMixListViewModel
        val statusView = view.findViewById<DmtStatusView>(R.id.media_mix_status_view).apply {
            // Tapping retry on the error view calls refresh again, the same call that starts the
            // first load below.
            setBuilder(DmtStatusView.Builder.from(context).withDefaults()
                    .setEmptyView(DmtDefaultStatus.Builder(context).setTitle(R.string.jedi_list_empty).status)
                    .setErrorView(R.string.jedi_list_error, R.string.network_unavailable_desc, R.string.retry) { model.middleware.refresh() })
        }
        // Starts the view model's store (its list middleware attaches) before the views subscribe.
        model.state
        val mixAdapter = MixAdapter(model)
        view.findViewById<RecyclerView>(R.id.media_mix_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mixAdapter
        }
        // Only the first callback set drives the status view. Loading shows the spinner, and an
        // error shows the error view with its retry. A result shows the empty view when the list
        // has no mixes and clears the status otherwise. The second set does nothing on loading or
        // errors.
        model.middleware.subscribe(this, mixAdapter, false,
                listener = MediaMixListCallbacks({ statusView.showLoading() }, { _, _ -> statusView.showError() },
                        { _, list -> if (list.isEmpty()) statusView.showEmpty() else statusView.reset() }),
                dominoListener = MediaMixListPageCallbacks({}, { _, _ -> }, MediaMixListUpdateListener))
        // Called after subscribe, so the first page's loading and result reach the callbacks
        // above.
        model.middleware.refresh()
    }

    /** The mixes' rows; showing the last one asks for the next page. */
    private class MixAdapter(private val model: MediaMixListViewModel) : RecyclerView.Adapter<CollectListViewHolder>(),
            DiffableList<MixStruct>, DifferContext.Listener {
        /**
         * Diff results reach this adapter's notify calls through AdapterListUpdateCallback, and
         * DifferContext reports item changes back to onItemChanged.
         */
        override val differ = ListDiffer(AdapterListUpdateCallback(this), Diff().toDifferConfig(), DifferContext(this))

        /**
         * Only the last index triggers loadMore. With 10 rows, position 9 does and 0 to 8 do not;
         * with no rows the target is -1, so nothing loads.
         */
        override fun onItemChanged(position: Int) {
            if (position == differ.count() - 1) model.middleware.loadMore()
        }

        override fun getItemCount() = differ.count()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CollectListViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.collect_list_item, parent, false))

        override fun onBindViewHolder(holder: CollectListViewHolder, position: Int) = holder.bind(differ.getItem(position))
    }
}
