/*
 * A no-argument Boolean function with the same Function0<Boolean> shape as the other beauty flags,
 * returning the constant true.
 */
package com.ss.android.ugc.aweme.shortvideo.beauty


/**
 * Always on.
 */
object BeautyEnabledFlag : Function0<Boolean> by {
    true
}
