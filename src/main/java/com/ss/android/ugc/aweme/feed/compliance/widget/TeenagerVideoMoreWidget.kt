/*
 * Feed widget whose view is a TeenagerVideoMoreView, built from the root view, optional item
 * params and the hosting fragment.
 */
package com.ss.android.ugc.aweme.feed.compliance.widget

import android.view.View

import androidx.fragment.app.Fragment

import com.ss.android.ugc.aweme.feed.feedwidget.AbsFeedWidget
import com.ss.android.ugc.aweme.feed.ui.FeedItemParams
import com.ss.android.ugc.aweme.feed.ui.compliance.TeenagerVideoMoreView
import com.ss.android.ugc.aweme.feed.ui.BaseVideoItemView

class TeenagerVideoMoreWidget(
    private val itemParams: FeedItemParams?,
    private val fragment: Fragment
) : AbsFeedWidget() {
    /**
     * Each call builds a new view object; the fragment must be non-null, but itemParams may be
     * null.
     */
    override fun createView(view: View): BaseVideoItemView{
        return TeenagerVideoMoreView(view, itemParams, fragment)
    }
}
