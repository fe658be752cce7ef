/*
 * Shared setter lambdas passed to obtainAction; the layout setter builds its params from the
 * view's current layoutParams.
 */
package com.bytedance.domino.viewop

import android.view.View
import com.bytedance.domino.layout.LayoutSpec

object ViewActions {
    val LAYOUT_PARAMS_SETTER = { view: View, params: LayoutSpec ->
        view.layoutParams = params.buildLayoutParams(view.layoutParams)
    }
    val VISIBILITY_SETTER = { view: View, visibility: Int -> view.visibility = visibility }

}
