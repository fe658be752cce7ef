/*
 * Feed widget whose view is a TeenagerVideoDescView, built from the given root view and optional
 * item params.
 */
package com.ss.android.ugc.aweme.feed.compliance.widget

import android.view.View

import com.ss.android.ugc.aweme.feed.feedwidget.AbsFeedWidget
import com.ss.android.ugc.aweme.feed.ui.FeedItemParams
import com.ss.android.ugc.aweme.feed.ui.compliance.TeenagerVideoDescView
import com.ss.android.ugc.aweme.feed.ui.BaseVideoItemView

class TeenagerVideoDescWidget(
    private val itemParams: FeedItemParams? = null
) : AbsFeedWidget() {

    /**
     * Passes itemParams through unchanged, so a widget built without arguments gives the view null
     * params.
     */
    override fun createView(view: View): BaseVideoItemView {
        return TeenagerVideoDescView(view, itemParams)
    }

}
