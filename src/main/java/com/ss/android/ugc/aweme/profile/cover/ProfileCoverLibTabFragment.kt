/*
 * Hosts a picture tab and a video tab in a view pager with a tab strip, under a title bar whose
 * left button closes the activity. onViewCreated fills the shared fragments and titles lists
 * before initView binds the pager, so the lazily built adapter gets populated lists. Each method
 * checks PatchProxy first and returns early, or returns the patch's result, when isSupported is
 * true.
 */
package com.ss.android.ugc.aweme.profile.cover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bytedance.ies.dmt.ui.titlebar.TextTitleBar
import com.bytedance.ies.dmt.ui.titlebar.listener.OnTitleBarClickListener
import com.bytedance.ies.dmt.ui.widget.tablayout.DmtTabLayout
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.arch.JediBaseFragment
import com.ss.android.ugc.aweme.base.utils.UnitUtils
import com.ss.android.ugc.aweme.common.widget.scrollablelayout.ScrollableLayout
import com.ss.android.ugc.aweme.profile.cover.adapter.ProfileCoverPageAdapter
import com.ss.android.ugc.aweme.views.RtlViewPager

class ProfileCoverLibTabFragment : JediBaseFragment(), ViewPager.OnPageChangeListener,
        ScrollableLayout.OnScrollListener {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rootView: View

    override fun isScrollable(): Boolean {
        return false
    }

    override fun onScrollOffset(offset: Float, range: Float) {

    }

    override fun onScrollRange(offset: Int, range: Int) {
    }

    /**
     * fragments and titles are parallel lists, where entry i of one pairs with entry i of the
     * other. Both go to the adapter when it is built, so they must be filled before pageAdapter is
     * first read.
     */
    val fragments: MutableList<Fragment> = mutableListOf()
    val titles: MutableList<String> = mutableListOf()

    /**
     * Built on first access with childFragmentManager, so the pages are children of this fragment.
     */
    private val pageAdapterLazy: Lazy<ProfileCoverPageAdapter> = lazy {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 155642)
        if (result.isSupported) result.result as ProfileCoverPageAdapter else {
            ProfileCoverPageAdapter(childFragmentManager, fragments, titles)
        }
    }

    /**
     * Each read goes through the patch check before falling back to the single lazily created
     * adapter.
     */
    private val pageAdapter: ProfileCoverPageAdapter
        get() {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 155650)
            return if (result.isSupported) result.result as ProfileCoverPageAdapter else pageAdapterLazy.value
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 155652)
        return if (result.isSupported) result.result as View? else {
            // Inflated with attachToRoot false, because the fragment machinery adds the returned
            // view to the container itself.
            rootView = inflater.inflate(2131690745, container, false)
            rootView
        }
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 155651).isSupported) return
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 155648).isSupported) return
        super.onViewCreated(view, savedInstanceState)
        // Tabs must exist before initView assigns the adapter. The image tab is added first, so
        // when both are added it is page 0.
        initTabs()
        initView()
    }

    private fun initTabs() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 155647).isSupported) return
        initImageTab()
        initVideoTab()
    }

    private fun initVideoTab() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 155653).isSupported) return
        // The tab is added only when no child fragment carries this tag. If one does, neither list
        // gains an entry, keeping the two lists aligned.
        val hasVideoTab = childFragmentManager.findFragmentByTag("fragment_video_cover") != null
        if (!hasVideoTab) {
            val fragment = ProfileVideoCoverListFragment()
            // When arguments exist, both tabs receive the same Bundle instance. Otherwise each
            // receives its own empty Bundle.
            fragment.arguments = arguments ?: Bundle()
            fragments.add(fragment)
            // The title is read through the application context rather than this fragment's
            // context.
            titles.add(AppContextManager.getApplicationContext().resources.getString(R.string.profile_cover_video))
        }
    }

    private fun initImageTab() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 155644).isSupported) return
        val hasImageCoverTab = childFragmentManager.findFragmentByTag("fragment_image_cover") != null
        if (!hasImageCoverTab) {
            val fragment = ProfileImageCoverListFragment()
            fragment.arguments = arguments ?: Bundle()
            fragments.add(fragment)
            titles.add(AppContextManager.getApplicationContext().resources.getString(R.string.profile_cover_picture))
        }
    }

    private fun initView() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 155643).isSupported) return
        // requireView succeeds here because initView only runs from onViewCreated, after
        // onCreateView returned rootView.
        requireView().findViewById<TextTitleBar>(R.id.title_bar).setOnTitleBarClickListener(TitleBarClickListener(this))

        requireView().findViewById<ScrollableLayout>(R.id.scrollable_layout).setOnScrollListener(this)

        val viewPager = requireView().findViewById<RtlViewPager>(R.id.viewpager)
        viewPager.adapter = pageAdapter
        viewPager.addOnPageChangeListener(this)
        // initTabs adds at most two pages, so a limit of 2 keeps every page it adds alive while
        // swiping.
        viewPager.offscreenPageLimit = 2
        val tabLayout = requireView().findViewById<DmtTabLayout>(R.id.tab)
        tabLayout.setBackgroundColor(tabLayout.resources.getColor(2131623969))
        tabLayout.setCustomTabViewResId(2131692530)
        tabLayout.setAutoFillWhenScrollable(true)
        // Sets 16 dp of padding on the left and right of each tab, converted to pixels; top and
        // bottom stay 0.
        tabLayout.setTabPadding(UnitUtils.dp2px(16.0), 0, UnitUtils.dp2px(16.0), 0)
        // The strip is linked to the pager only after the pager's adapter has been set above.
        tabLayout.setupWithViewPager(requireView().findViewById<RtlViewPager>(R.id.viewpager))
        // A single object instance serves as the tab click listener for every instance of this
        // fragment.
        tabLayout.setOnTabClickListener(TabClickListener)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    object TabClickListener : DmtTabLayout.OnTabClickListener {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * A null tab throws NullPointerException at the !! dereference; any other tab is simply
         * selected.
         */
        override fun onTabClick(tab: DmtTabLayout.Tab?) {
            if (PatchProxy.proxy(arrayOf<Any?>(tab), this, changeQuickRedirect, false, 155641).isSupported) {
                return
            }
            tab!!.select()
        }
    }

    /**
     * Keeps the fragment so the left title-bar button can finish its activity; onRightClick has no
     * behavior.
     */
    class TitleBarClickListener internal constructor(private val fragment: ProfileCoverLibTabFragment) : OnTitleBarClickListener {
        override fun onLeftClick(view: View?) {
            if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 155640).isSupported) {
                return
            }
            // Does nothing when the fragment is detached and activity is null.
            fragment.activity?.finish()
        }

        override fun onRightClick(view: View?) {
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Passed to each PatchProxy.proxy call in this fragment's own methods; the nested listeners
     * have their own field.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
