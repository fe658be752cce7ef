package com.ss.android.ugc.aweme.detail.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.ui.SwitchFragmentPagerAdapter

/**
 * The detail screen's frame: a pager of its pages, by default only the video feed page
 * ([DetailPageFragment], tag "page_feed", with this fragment's arguments). Subclasses give their
 * own pages in [createPagerAdapter].
 */
open class DetailFragment : Fragment() {
    @JvmField
    protected var mViewPager: DetailViewPager? = null

    lateinit var pagerItems: SwitchFragmentPagerAdapter.PagerItems
        private set

    open fun createPagerAdapter(): SwitchFragmentPagerAdapter.PagerItems =
        SwitchFragmentPagerAdapter.PagerItems().add(DetailPageFragment::class.java, "page_feed", 0, 1f, arguments)

    /** Whether the screen's slide panel beside the feed is on; off unless a screen turns it on. */
    open fun isSlidePanelEnabled(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.detail_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pagerItems = createPagerAdapter()
        mViewPager = view.findViewById<DetailViewPager>(R.id.detail_view_pager).also {
            pagerItems.pager = it
            it.adapter = SwitchFragmentPagerAdapter(childFragmentManager, pagerItems)
        }
    }
}
