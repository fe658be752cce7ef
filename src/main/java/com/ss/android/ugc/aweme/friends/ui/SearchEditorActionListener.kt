/*
 * Handles the keyboard's action key in the search box. The search action hides the keyboard
 * through the search view model and is consumed. The keyword itself comes from SearchTextWatcher,
 * not from here.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SearchEditorActionListener(private val fragment: FindFriendsJediFragment) : TextView.OnEditorActionListener{
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(view, actionId, event), this, changeQuickRedirect, false, 112977)
        if (proxy.isSupported) {
            // A patch supplies the return value itself, so its result must be a Boolean.
            return proxy.result as Boolean
        }
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.searchViewModel().setKeyboardHidden(true)
            return true
        }
        // Any other action, such as Done or Next, returns false so TextView's default handling
        // applies.
        return false
    }
}
