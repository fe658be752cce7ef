/*
 * Stores a newly delivered count in the fragment's followerCount and rewrites the first tab's
 * title as a resource string, a space and the formatted count, then copies that title into the
 * tab's view.
 */
package com.ss.android.ugc.aweme.following.ui

import android.widget.TextView
import com.bytedance.ies.dmt.ui.widget.tablayout.DmtTabLayout
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.bytedance.jedi.arch.IdentitySubscriber
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.i18n.CountFormatter
import com.ss.android.ugc.aweme.utils.AwemeUtils

class FollowCountUpdater(private val fragment: FollowRelationTabFragment) : (IdentitySubscriber, Int) -> Unit {
  override fun invoke(subscriber: IdentitySubscriber, count: Int) {
    // A count of zero or below, or a blocked fragment, changes nothing.
    if (count <= 0 || fragment.isBlocked) {
      return
    }

    if (!AwemeUtils.canShowFollowerCount(fragment.user)) {
      return
    }
    fragment.followerCount = count
    fragment.tabTitles[0] = (AppContextManager.INSTANCE.applicationContext.getString(R.string.awb)
            + " " + CountFormatter.formatCount(count.toLong()))
    // The new title reaches the screen only when tab 0 exists and its custom view is a TextView.
    val customView = (fragment.findCachedViewById(R.id.dav) as DmtTabLayout).getTabAt(0)?.customView
    if (customView is TextView) {
      customView.text = fragment.tabTitles.get(0)
    }
  }
}
