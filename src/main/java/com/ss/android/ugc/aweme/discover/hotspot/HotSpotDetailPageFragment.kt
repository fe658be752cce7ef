/*
 * Fills the inherited detail pager with the videos of one hot-spot word, fetched when the view is
 * created and again on each reload. On success the fetched list replaces the adapter's, the pager
 * goes back to the first video, and the word is set on the view model the activity shares. The
 * first video is then reported as current. Page swipes and adapter data changes also report the
 * current video, so the screen follows whatever is shown.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import android.database.DataSetObserver
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.bytedance.jedi.arch.JediView
import com.bytedance.jedi.arch.ViewModelFactories
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.ss.android.ugc.aweme.detail.ui.DetailPageFragment
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainState
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainViewModel
import com.ss.android.ugc.aweme.discover.model.HotSearchItem
import com.ss.android.ugc.aweme.main.page.AwemeChangeCallBack
import com.ss.android.ugc.aweme.tabs.data.AwemeListResponse

/**
 * The hot-spot screen's feed page: the videos of the word of the argument "hot_spot" from the
 * server; the word becomes the screen's current word, and each shown video its current video.
 */
class HotSpotDetailPageFragment : DetailPageFragment(), JediView {
    /**
     * Keyed by the class name in the activity's store, so every page of the screen gets the same
     * instance.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(requireActivity(), ViewModelFactories.defaultFactory())
            .get(HotSpotMainViewModel::class.java.name, HotSpotMainViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.a(HotSpotMainState::curItem, subscriber = CurWordUpdater(this))
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                AwemeChangeCallBack.onAwemeChanged(requireActivity(), adapter.getAweme(position))
            }
        })
        adapter.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() = AwemeChangeCallBack.onAwemeChanged(requireActivity(), getCurrentAweme())
        })
        reload()
    }

    /** Loads the word's videos again. */
    fun reload() {
        // Without the argument nothing is requested, and the page keeps what it shows.
        val word = arguments?.getString("hot_spot") ?: return
        // The callbacks run on the main thread through the main executor passed below, so they can
        // touch views.
        Futures.addCallback(HotSpotApi.api.getHotSpotAwemes(word), object : FutureCallback<AwemeListResponse> {
            override fun onSuccess(result: AwemeListResponse) {
                // The answer can arrive after the view is gone, and then it is dropped without
                // touching the screen.
                if (view == null) return
                adapter.setAwemeList(result.awemeList)
                // Moves back to the first video, which is the one reported as current two lines
                // down.
                pager.currentItem = 0
                viewModel.setCurItem(HotSearchItem(word))
                AwemeChangeCallBack.onAwemeChanged(requireActivity(), adapter.getAweme(0))
            }

            override fun onFailure(t: Throwable) {
                if (view != null) Toast.makeText(requireContext(), t.cause?.message ?: t.message, Toast.LENGTH_SHORT).show()
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }
}
