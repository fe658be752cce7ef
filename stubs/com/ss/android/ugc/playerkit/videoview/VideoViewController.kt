/*
 * Stand-in for the player kit's controller of a video view (the player kit is not in this build):
 * whether the view's video plays.
 */
package com.ss.android.ugc.playerkit.videoview

interface VideoViewController {
    fun isPlaying(): Boolean
}
