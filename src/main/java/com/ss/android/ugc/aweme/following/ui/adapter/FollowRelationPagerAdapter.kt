/*
 * Pages a fixed list of fragments through a FragmentPagerAdapter, using each position to index
 * both fragments and fragmentTitles. Callers pass the selected index to updateFragmentVisibility
 * so that lazily loaded pages know whether they are showing.
 */
package com.ss.android.ugc.aweme.following.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ss.android.ugc.aweme.friends.adapter.ILazyLoad

class FollowRelationPagerAdapter(
    val fm: FragmentManager,
    val fragments: List<Fragment>,
    val fragmentTitles: List<String>
) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {return fragments[position]}

    // Marks every lazily loaded page except the one at currentPos as hidden
    fun updateFragmentVisibility(currentPos: Int) {
        fragments.forEachIndexed { index, fragment ->
            if (fragment is ILazyLoad) {
                // For example, with three fragments and currentPos 1, pages 0 and 2 get true and
                // page 1 gets false; fragments that are not ILazyLoad are skipped.
                fragment.setPageHidden(index != currentPos)
            }
        }
    }

    override fun getCount(): Int = fragments.size

    /**
     * fragmentTitles needs an entry for every index below getCount.
     */
    override fun getPageTitle(position: Int): CharSequence = fragmentTitles[position]

}
