/*
 * Reacts to the keyboard's search action on the keyword field by ending editing. When the view
 * model's search state is 1 or 2, it hides the cursor, drops focus and hides the soft keyboard.
 * The state is read through fragment.withState, and a second PatchProxy check guards that block on
 * its own.
 */
package com.ss.android.ugc.aweme.following.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.bytedance.ies.dmt.ui.widget.DmtEditText
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.common.ui.UiUtils

internal class SearchEditorActionListener(private val fragment: FollowingRelationFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(v, actionId, event), this, redirectTarget, false, 110209)
        if (patchProxyResult.isSupported)
            return patchProxyResult.result as Boolean
        // Any other IME action skips the state read and just returns false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.withState(fragment.viewModel()) { state ->
                if (PatchProxy.proxy(arrayOf(state), this, redirectTarget, false,
                        110208).isSupported)
                    return@withState
                // In state 0, or any other value, the field is left as it is.
                if (state.searchState == 1 || state.searchState == 2) {
                    (fragment.findCachedViewById(R.id.et_search_kw) as DmtEditText).isCursorVisible = false
                    (fragment.findCachedViewById(R.id.et_search_kw) as DmtEditText).clearFocus()
                    // The cursor is hidden and focus cleared before the keyboard is dismissed, so
                    // the field looks inactive once the keyboard is gone.
                    UiUtils.hideKeyboard(fragment.activity, fragment.findCachedViewById(R.id.et_search_kw) as DmtEditText)
                }
            }
            // Returns false even after handling the action, so the action is not reported as
            // consumed and the editor's default handling still runs.
            return false
        } else
            return false
    }

    companion object {
        @JvmField
        var redirectTarget: ChangeQuickRedirect? = null
    }
}
