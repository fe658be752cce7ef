/*
 * Builds a pager holding the follower page and the following page, both given this fragment's own
 * arguments, and links it both ways to a two-tab layout whose tab views carry the ids in TAB_IDS.
 * The tab titles come from followerCount and followingCount: followerCount is read once from the
 * user in onCreate, while followingCount is read from the user again on every refreshCount. The
 * user is the "user" argument, or else the signed-in user when the uid is theirs; with neither,
 * both counts stay 0. onCreate sets user and followerCount before onViewCreated writes the first
 * titles.
 */
package com.ss.android.ugc.aweme.following.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bytedance.ies.dmt.ui.widget.tablayout.DmtTabLayout
import com.google.android.material.tabs.TabLayout
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.account.AccountUserProxyService
import com.ss.android.ugc.aweme.base.fragment.AmeBaseFragment
import com.ss.android.ugc.aweme.following.ui.adapter.FollowRelationPagerAdapter
import com.ss.android.ugc.aweme.i18n.CountFormatter
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.userservice.UserService

/**
 * A user's relation tabs: followers (tab 0) and followings (tab 1), each titled with its count.
 * Arguments: "uid", "sec_user_id" and "user" (the signed-in user when none), "tab" (the tab shown
 * first).
 */
class FollowRelationTabFragment : AmeBaseFragment() {

    val uid: String by lazy { arguments?.getString("uid") ?: AccountUserProxyService.get().curUserId }
    var user: User? = null
    var isBlocked = false
    var followerCount = 0
    var followingCount = 0
    var curFollowerCount = 0L
    val tabTitles = mutableListOf("", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A "user" argument takes priority; the signed-in user is used only when the list is
        // theirs, so another user's tabs opened without "user" show 0 counts.
        user = arguments?.getSerializable("user") as? User
            ?: AccountUserProxyService.get().curUser?.takeIf { it.uid == uid }
        followerCount = user?.followerCount?.toInt() ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.following_relation_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pages = listOf<Fragment>(FollowerRelationFragment(), FollowingRelationFragment())
        // Both pages receive the same Bundle, so each one reads "uid", "sec_user_id" and "tab"
        // from it.
        pages.forEach { it.arguments = arguments }
        val pager = view.findViewById<ViewPager>(R.id.follow_relation_pager)
        pager.adapter = FollowRelationPagerAdapter(childFragmentManager, pages, tabTitles)
        val tabLayout = view.findViewById<DmtTabLayout>(R.id.dav)
        // Each custom tab view takes its id from TAB_IDS, which lets refreshCount find its
        // TextView; TAB_IDS, the pages and tabTitles share one order, with followers first.
        TAB_IDS.forEach { tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.following_relation_tab_item).apply { customView!!.id = it }) }
        tabLayout.setOnTabClickListener(TabClickListener)
        // The two listeners keep the tabs and the pager in step: choosing a tab moves the pager,
        // and swiping the pager selects the tab.
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(pager))
        pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        // getInt gives 0 when "tab" is missing, so the followers tab is shown first.
        pager.currentItem = arguments?.getInt("tab") ?: 0
        refreshCount()
        UserService.getInstance(false).getFollowStatusLiveData().observe(viewLifecycleOwner, FollowStatusObserver(this), false)
    }

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /** The follower count a user shows. */
    fun countOf(user: User?): Long = user?.followerCount ?: 0L

    /** Titles the tabs with the user's counts again. */
    fun refreshCount() {
        refreshTitles()
        // When the view does not exist, findCachedViewById returns null and the text is skipped,
        // so an early call only updates tabTitles.
        TAB_IDS.forEachIndexed { index, id -> (findCachedViewById(id) as? TextView)?.text = tabTitles[index] }
    }

    private fun refreshTitles() {
        // With no user, the previous followingCount is kept.
        followingCount = user?.followingCount ?: followingCount
        tabTitles[0] = getString(R.string.awb) + " " + CountFormatter.formatCount(followerCount.toLong())
        tabTitles[1] = getString(R.string.following_relation_following) + " " + CountFormatter.formatCount(followingCount.toLong())
    }

    companion object {
        private val TAB_IDS = listOf(R.id.follow_relation_tab_follower, R.id.follow_relation_tab_following)
    }
}
