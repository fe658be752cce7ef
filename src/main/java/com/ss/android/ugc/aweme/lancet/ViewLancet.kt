package com.ss.android.ugc.aweme.lancet

import android.view.View

/**
 * The view hooks that the build weaves into views (lancet); a view that overrides a hooked method
 * calls them itself, as PressDarkImageButtonDispatch does. [afterDetachedFromWindow] runs once the
 * view's own detach is done; nothing in the tree names work for it, so here it does none.
 */
object ViewLancet {
    @JvmStatic
    fun afterDetachedFromWindow(view: View) {
    }
}
