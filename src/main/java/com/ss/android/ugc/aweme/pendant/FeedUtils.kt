package com.ss.android.ugc.aweme.pendant

/** Told of the pendant's progress: the video stage and its countdown that the server answers. */
interface FeedUtils {
    fun onPendantUpdate(videoStage: Int?, videoCountDown: Long?)
}
