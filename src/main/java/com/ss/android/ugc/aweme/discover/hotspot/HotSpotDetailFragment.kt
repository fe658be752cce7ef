/*
 * Shows a hot-spot detail screen as a pager with the feed page first and the profile page second.
 * When the slide-panel experiment is on, the end of a fling on the view pager posts a page action
 * through the activity's ScrollSwitchStateManager. The pagerItems observer passes that action to
 * HotSpotMainViewModel, but only while the feed page is current. Each view creation also registers
 * a shared listener that reports to HotspotPerformanceTracker whenever the changed aweme is null
 * or not live.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediView
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ViewModelFactories
import com.ss.android.ugc.aweme.base.ui.SwitchFragmentPagerAdapter
import com.ss.android.ugc.aweme.detail.ui.DetailFragment
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainViewModel
import com.ss.android.ugc.aweme.experiment.HotSpotSlidePanelAb
import com.ss.android.ugc.aweme.feed.events.HotspotPerformanceTracker
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.homepage.api.interaction.PageActionEvent
import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager
import com.ss.android.ugc.aweme.main.page.AwemeChangeCallBack
import com.ss.android.ugc.aweme.profile.FollowRemindHelper

class HotSpotDetailFragment : DetailFragment(), JediView {

    /**
     * The lookup uses HotSpotMainViewModel's class name as the key in the activity's store, so it
     * returns whatever instance is already stored under that key. It is lazy because
     * requireActivity only works once the fragment is attached.
     */
    private val viewModel: JediViewModel<*> by lazy {
        ViewModelProviders.of(requireActivity(), ViewModelFactories.defaultFactory())
            .get(HotSpotMainViewModel::class.java.name, HotSpotMainViewModel::class.java)
    }

    override fun createPagerAdapter(): SwitchFragmentPagerAdapter.PagerItems {
        return SwitchFragmentPagerAdapter.PagerItems().also {
            // Only the feed page receives this fragment's arguments; the profile page gets none.
            it.add(
                HotSpotDetailPageFragment::class.java, "page_feed",
                0, 1.0f, arguments
            )
                .add(FollowRemindHelper.service.profilePageClass, "page_profile")
        }
    }

    override fun isSlidePanelEnabled(): Boolean {
        return HotSpotSlidePanelAb.useSlidePanel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (HotSpotSlidePanelAb.useSlidePanel()) {
            mViewPager?.setOnFlingEndListener {
                // activity!! throws if the fragment is no longer attached when the fling ends.
                ScrollSwitchStateManager.obtain(activity!!).postPageAction(PageActionEvent)
            }

            pagerItems.observePageAction(this, Observer<PageActionEvent> { _ ->
                if (pagerItems.isCurrentPage("page_feed")) {
                    // The lazy lookup requested HotSpotMainViewModel, so this cast matches the
                    // type that get returned.
                    val mainViewModel = (viewModel as HotSpotMainViewModel)
                    mainViewModel.onFeedPageFlingEnd()
                }
            })
        }

        AwemeChangeCallBack.register(context as FragmentActivity?, this, AwemeChangeListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * There is one stateless listener, shared by every fragment and reachable from Java as a
         * static field.
         */
        @JvmField
        val AwemeChangeListener = object : AwemeChangeCallBack.OnAwemeChangeListener {
            override fun onAwemeChanged(aweme: Aweme?) {
                // A null aweme is handled the same way as one that is not live.
                if (aweme == null || !aweme.isLive()) {
                    HotspotPerformanceTracker.onAwemeNotLive()
                }
            }
        }
    }
}
