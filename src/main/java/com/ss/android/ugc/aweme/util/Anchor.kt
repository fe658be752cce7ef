package com.ss.android.ugc.aweme.util

/** A shown anchor (the guidance tag on a feed video) that AnchorTextAnimator can take down. */
interface Anchor {
    fun dismiss()
}
