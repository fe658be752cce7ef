package com.ss.android.ugc.aweme.friends.callback

/** Hears a tap on one of a recommended user's videos: its id and place in the strip. */
interface OnAwemeClickListener {
    fun onAwemeClick(aid: String?, position: Int)
}
