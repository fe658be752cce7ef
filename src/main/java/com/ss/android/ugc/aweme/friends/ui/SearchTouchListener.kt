/*
 * When the finger lifts from the search box, reads the fragment's view-model state, asks the
 * search view model to show the keyboard, and turns on search mode if it is off. The touch is
 * never consumed.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.view.MotionEvent
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SearchTouchListener(private val fragment: FindFriendsJediFragment) : View.OnTouchListener{
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(view, event), this, changeQuickRedirect, false, 112973)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // Down and move events are ignored, so a single tap leads to at most one state read.
        if (event.action == MotionEvent.ACTION_UP) {
            fragment.subscribe(fragment.viewModel()) {
                if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 112972).isSupported) {
                    return@subscribe
                }
                fragment.searchViewModel().setKeyboardHidden(false)
                // If the state is already searching, setSearching is skipped and nothing is
                // written a second time.
                if (!it.isSearching) {
                    fragment.viewModel().setSearching(true)
                }
            }
        }
        // Returning false lets the view's own onTouchEvent still handle the event.
        return false
    }
}
