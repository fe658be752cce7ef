package com.ss.android.ugc.aweme.profile.ui.widget

/** Hears that a remark name was saved. */
interface RemarkEditCallback {
    fun onRemarkComplete()
}
