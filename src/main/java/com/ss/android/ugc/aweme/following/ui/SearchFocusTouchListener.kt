/*
 * On finger release over the search field, moves the view model from search state 0 to 1; in state
 * 1 or 2 it makes the cursor visible again. The touch is never consumed.
 */
package com.ss.android.ugc.aweme.following.ui

import android.view.MotionEvent
import android.view.View
import com.bytedance.ies.dmt.ui.widget.DmtEditText
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R

internal class SearchFocusTouchListener(private val fragment: FollowingRelationFragment) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf(v, event), this, redirectTarget, false, 110204)
        if (patchProxyResult.isSupported)
            return patchProxyResult.result as Boolean
        // Only ACTION_UP is acted on; down and move events pass straight through.
        if (event.action == MotionEvent.ACTION_UP) {
            fragment.withState(fragment.viewModel()) { state ->
                if (PatchProxy.proxy(arrayOf(state), this, redirectTarget, false, 110203).isSupported)
                    return@withState
                if (state.searchState == 0) {
                    // Only the state changes in this branch; cursor visibility is not set here.
                    fragment.viewModel().updateSearchState(1)
                } else if (state.searchState == 2 || state.searchState == 1) {
                    (fragment.findCachedViewById(R.id.et_search_kw) as DmtEditText).isCursorVisible = true
                }
            }
        }
        // Returning false lets the view's own touch handling still run after this listener.
        return false
    }

    companion object {
        @JvmField
        var redirectTarget: ChangeQuickRedirect? = null
    }
}
