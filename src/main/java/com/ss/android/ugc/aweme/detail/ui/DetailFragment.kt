package com.ss.android.ugc.aweme.detail.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.ui.SwitchFragmentPagerAdapter

/**
 * The detail screen's frame: a pager of its pages, by default only the video feed page
 * ([DetailPageFragment], tag "page_feed", with this fragment's arguments). Subclasses give their
 * own pages in [createPagerAdapter].
 */
open class DetailFragment : Fragment() {
    @JvmField
    protected var mViewPager: ViewPager? = null

    lateinit var pagerItems: SwitchFragmentPagerAdapter.PagerItems
        private set

    open fun createPagerAdapter(): SwitchFragmentPagerAdapter.PagerItems =
        SwitchFragmentPagerAdapter.PagerItems().add(DetailPageFragment::class.java, "page_feed", 0, 1f, arguments)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.detail_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pagerItems = createPagerAdapter()
        mViewPager = view.findViewById<ViewPager>(R.id.detail_view_pager).also {
            it.adapter = SwitchFragmentPagerAdapter(childFragmentManager, pagerItems)
        }
    }
}
