package com.ss.android.ugc.aweme.comment.adapter

import com.ss.android.ugc.aweme.comment.experiment.CommentColorExperiment

/** Whether the comment list is drawn in its black colour mode (CommentColorExperiment); the label badges take their colours from it. */
object CommentFlags {
    @JvmStatic
    fun isEnabled(): Boolean = CommentColorExperiment.isBlackMode()
}
