package com.ss.android.ugc.aweme.choosemusic.domino.ui.status

import android.animation.ValueAnimator

/** Runs [callback] with the animator each time it ends. */
fun ValueAnimator.addEndListener(callback: (ValueAnimator) -> Unit) =
    addListener(ListViewSetup.AnimationEndListener(callback))
