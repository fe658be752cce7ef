/*
 * A no-argument Boolean function with the same Function0<Boolean> shape as the other beauty flags,
 * returning the constant false.
 */
package com.ss.android.ugc.aweme.shortvideo.beauty


/**
 * Always off.
 */
object BeautyDisabledFlag : Function0<Boolean> by {
    false
}
