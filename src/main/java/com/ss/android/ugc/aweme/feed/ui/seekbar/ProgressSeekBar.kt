package com.ss.android.ugc.aweme.feed.ui.seekbar

import android.content.Context
import android.widget.SeekBar
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter

/** The seek bar of a feed video: progress 0..100 of the video, with its total time ("mm:ss"). */
class ProgressSeekBar(context: Context) : SeekBar(context) {
    var dataCenter: DataCenter? = null
    var totalTime: String? = null

    init {
        max = 100
    }

    fun setProgress(progress: Float) {
        setProgress(progress.toInt())
    }
}
