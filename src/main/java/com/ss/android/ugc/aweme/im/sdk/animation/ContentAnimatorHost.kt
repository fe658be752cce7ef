package com.ss.android.ugc.aweme.im.sdk.animation

import android.view.View

/** What holds the content view whose height an animator changes (ContentHeightUpdateListener). */
interface ContentAnimatorHost {
    val mContentView: View
}
