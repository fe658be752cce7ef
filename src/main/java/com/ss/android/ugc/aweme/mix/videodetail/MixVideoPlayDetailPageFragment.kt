package com.ss.android.ugc.aweme.mix.videodetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.FactoryProvider
import com.bytedance.jedi.arch.JediView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.detail.ui.DetailPageFragment
import com.ss.android.ugc.aweme.mix.MixDetailState
import com.ss.android.ugc.aweme.mix.MixDetailViewModel

/**
 * The mix screen's feed page ([MixVideoPlayFragment]): the videos of the mix of the argument
 * "mix_id" ([MixDetailViewModel]), a page each, opened at the video of the argument "id" when it is
 * one of them; the mix's next videos load when its last loaded one shows. A first load that fails
 * shows the error, with a retry, on the page's status view ([ErrorStatusHandler]).
 */
class MixVideoPlayDetailPageFragment : DetailPageFragment(), JediView, FactoryProvider<MixVideoListModelFactory> {
    private val modelFactory = MixVideoListModelFactory()

    private val viewModel by lazy(JediViewModelFactory(this, ViewModelNameProvider(MixDetailViewModel::class),
            MixDetailViewModel::class, { state, arguments ->
        (state as MixDetailState).copy(mixId = arguments?.getString("mix_id").orEmpty())
    }))

    var statusView: DmtStatusView? = null
        private set

    override fun provideFactory(): ViewModelProvider.Factory = modelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.mix_video_play_detail_page_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel as MixDetailViewModel
        statusView = view.findViewById<DmtStatusView>(R.id.mix_status_view).apply {
            setBuilder(DmtStatusView.Builder.from(context).withDefaults()
                    .setErrorView(R.string.jedi_list_error, R.string.network_unavailable_desc, R.string.retry) { model.middleware.refresh() })
        }
        // Starts the view model's store (its list middleware attaches) before the views subscribe.
        model.state
        model.middleware.subscribe(this, null, false,
                listener = MixListCallbacks(EmptySubscriberAction, ErrorStatusHandler(this), { _, _ -> showVideos(model) }),
                dominoListener = FeedListCallbacks(EmptySubscriberAction, EmptyErrorHandler, { _, _ -> showVideos(model) }))
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (position == adapter.count - 1) model.middleware.loadMore()
            }
        })
        model.middleware.refresh()
    }

    override fun onDestroyView() {
        statusView = null
        super.onDestroyView()
    }

    /** Shows the mix's videos loaded so far, staying on the shown one (at first, the argument "id"'s). */
    private fun showVideos(model: MixDetailViewModel) {
        val shown = getCurrentAweme()?.aid ?: arguments?.getString("id")
        val videos = model.state.listState.list.filter { it.aid !in disliked }
        statusView?.reset()
        adapter.setAwemeList(videos)
        pager.currentItem = videos.indexOfFirst { it.aid == shown }.coerceAtLeast(0)
    }
}
