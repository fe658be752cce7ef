/*
 * Detail screen with two pager pages. The first is the mix video feed page, tagged page_feed,
 * which receives this fragment's arguments. The second is the profile page, tagged page_profile.
 */
package com.ss.android.ugc.aweme.mix.videodetail

import com.ss.android.ugc.aweme.base.ui.SwitchFragmentPagerAdapter
import com.ss.android.ugc.aweme.detail.ui.DetailFragment
import com.ss.android.ugc.aweme.services.BusinessComponentServiceUtils

class MixVideoPlayFragment : DetailFragment() {

    companion object Companion

    /**
     * A new PagerItems is built on each call, and the arguments passed on may be null.
     */
    override fun createPagerAdapter(): SwitchFragmentPagerAdapter.PagerItems =
        SwitchFragmentPagerAdapter.PagerItems().apply {
            addWithArguments(
                MixVideoPlayDetailPageFragment::class.java,
                "page_feed",
                0,
                1f,
                arguments
            ).add(
                BusinessComponentServiceUtils.getProfilePageClass(),
                "page_profile"
            )
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
