/*
 * A callable that resumes the view's set and shows the view again. It does this only while the set
 * is paused, and otherwise does nothing.
 */
package com.ss.android.ugc.aweme.discover.ui

import android.view.View
import com.ss.android.ugc.aweme.base.utils.ActivityUtils

class ResumeAndShowAction internal constructor(private val view: RelatedSpotGuideView) : () -> Unit {
    override fun invoke() {
        if (view.set.isPaused) {
            view.set.resume()
            ActivityUtils.setVisibility(view, View.VISIBLE)
        }
    }
}
