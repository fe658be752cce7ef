package com.ss.android.ugc.aweme.familiar.ui

/** Told of each step of a scrolled offset: the fraction done, the range's ends and the value. */
interface OffsetChangedListener {
    fun onOffsetChanged(fraction: Float, from: Int, to: Int, value: Int)
}
