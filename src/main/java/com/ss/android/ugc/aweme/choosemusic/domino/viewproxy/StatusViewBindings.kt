/*
 * Holds receiver lambdas that each apply one integer from a PropertyTuple1 to a DmtStatusView. The
 * color mode action forwards its value to onColorModeChange and serves as the color mode setter in
 * StatusViewProxy. The status action turns a code into a matching show, reset or setStatus call.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import android.view.View
import com.bytedance.domino.data.PropertyTuple1
import com.bytedance.ies.dmt.ui.widget.DmtStatusView

object StatusViewBindings {
    /**
     * Built lazily with no synchronisation, so concurrent first access may build the lambda more
     * than once.
     */
    val colorModeAction: DmtStatusView.(PropertyTuple1<Int>) -> Unit by lazy<DmtStatusView.(PropertyTuple1<Int>) -> Unit>(LazyThreadSafetyMode.NONE) {
        { (colorMode) ->
            onColorModeChange(colorMode)
        }
    }

    // Switches the status view to the state matching the given status code
    private val visibilityAction: DmtStatusView.(PropertyTuple1<Int>) -> Unit by lazy<DmtStatusView.(PropertyTuple1<Int>) -> Unit>(LazyThreadSafetyMode.NONE) {
        { (visibility) ->
            when (visibility) {
                -1 -> reset()
                0 -> showLoading()
                1 -> showEmpty()
                2 -> showError()
                3 -> showNetworkError()
                // Unlike the other codes, 4 makes the view visible itself before setStatus. Codes
                // outside -1 to 4 change nothing.
                4 -> {
                    this.visibility = View.VISIBLE
                    setStatus(4)
                }
                else -> {
                }
            }
        }
    }
}
