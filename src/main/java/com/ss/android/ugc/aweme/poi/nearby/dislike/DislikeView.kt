package com.ss.android.ugc.aweme.poi.nearby.dislike

import com.ss.android.ugc.aweme.common.IView

/** The view a video's dislike report answers to. */
interface DislikeView : IView
