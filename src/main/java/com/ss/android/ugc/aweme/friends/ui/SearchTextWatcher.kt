/*
 * Sends search-box edits to the search view model as the keyword, on every text change.
 * beforeTextChanged and afterTextChanged do nothing beyond their patch checks; TextWatcher
 * requires all three methods.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SearchTextWatcher(private val fragment: FindFriendsJediFragment) : TextWatcher {
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun afterTextChanged(s: Editable) {
        if (PatchProxy.proxy(arrayOf<Any?>(s), this, changeQuickRedirect, false, 112976).isSupported) {
            return
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(s, start, count, after), this, changeQuickRedirect, false, 112974).isSupported) {
            return
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(s, start, before, count), this, changeQuickRedirect, false, 112975).isSupported) {
            return
        }
        // TextUtils.isEmpty is true for null or zero length. So deleting the last letter of "a"
        // sets the keyword to "", the same value ClearSearchClickListener writes.
        if (!TextUtils.isEmpty(s)) {
            // Each change triggers its own setKeyword call: typing "abc" sends "a", then "ab",
            // then "abc".
            fragment.searchViewModel().setKeyword(s.toString())
        } else {
            fragment.searchViewModel().setKeyword("")
        }
    }
}
