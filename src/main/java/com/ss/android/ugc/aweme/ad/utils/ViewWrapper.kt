/*
 * Exposes a view's layout-param width and height as properties whose setters call requestLayout so
 * the new size takes effect, and hands back its layout params as margin params.
 */
package com.ss.android.ugc.aweme.ad.utils

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class ViewWrapper(val view: View) {

    val marginLayoutParams: ViewGroup.MarginLayoutParams
        get() {
            var layoutParams: ViewGroup.LayoutParams? = view.getLayoutParams()
            if (view.getParent() is FrameLayout) {
                layoutParams = view.getLayoutParams() as FrameLayout.LayoutParams
            }
            // Throws ClassCastException when the params are not margin params; params from a
            // FrameLayout parent always are.
            return layoutParams as ViewGroup.MarginLayoutParams
        }

    var width: Int
        get() = view.layoutParams.width
        set(width) {
            view.layoutParams.width = width
            view.requestLayout()
        }

    var height: Int
        get() = view.layoutParams.height
        set(height) {
            view.layoutParams.height = height
            view.requestLayout()
        }
}
