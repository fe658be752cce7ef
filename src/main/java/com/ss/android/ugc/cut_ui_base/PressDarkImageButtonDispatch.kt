/*
 * Runs the button's base detach first, then passes the button to
 * ViewLancet.afterDetachedFromWindow.
 */
package com.ss.android.ugc.cut_ui_base

import com.ss.android.ugc.aweme.lancet.ViewLancet

object PressDarkImageButtonDispatch {

    @JvmStatic
    fun dispatchDetach(b: PressDarkImageButton) {
        b.superOnDetachedFromWindow()
        ViewLancet.afterDetachedFromWindow(b)
    }
}
