/*
 * A callable that pauses the view's set and hides the view as GONE. It does this only while the
 * set is running, and otherwise does nothing.
 */
package com.ss.android.ugc.aweme.discover.ui

import android.view.View
import com.ss.android.ugc.aweme.base.utils.ActivityUtils

class PauseAndHideAction internal constructor(private val view: RelatedSpotGuideView) : () -> Unit {
    override fun invoke() {
        if (view.set.isRunning) {
            view.set.pause()
            ActivityUtils.setVisibility(view, View.GONE)
        }
    }
}
