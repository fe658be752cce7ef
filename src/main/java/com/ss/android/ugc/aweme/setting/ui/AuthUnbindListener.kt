package com.ss.android.ugc.aweme.setting.ui

/** Told by UnbindAuthDialogFragment when the user confirms removing an app's authorization. */
interface AuthUnbindListener {
    fun requestUnbind()
}
