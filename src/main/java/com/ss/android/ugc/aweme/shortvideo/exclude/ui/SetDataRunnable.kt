/*
 * Runnable that replaces the adapter's rows with the given users; a null list goes straight to
 * setData.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import com.ss.android.ugc.aweme.profile.model.User

class SetDataRunnable(private val callback: ListDataCallback, private val users: List<User?>?) :
    Runnable {
    override fun run() {
        callback.fragment.adapter.setData(users)
    }
}
