/*
 * Sets a view's top margin and reassigns its layout params so the change takes effect; a null view
 * is ignored.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.view.View
import android.view.ViewGroup

object TopMarginSetter : (View?, Int) -> Unit {
    override fun invoke(view: View?, topMargin: Int) {
        view?.apply {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = topMargin
            layoutParams = params
        }
    }
}
