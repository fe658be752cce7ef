/*
 * Open RatingBar tile adding nothing to AbsSeekBarProperty; it is built directly through its
 * public constructor.
 */
package com.bytedance.domino.viewprops

import android.widget.RatingBar

/**
 * See [RatingBar]
 */
open class RatingBarTile<T : RatingBar>(key: String) : AbsSeekBarProperty<T>(key) {

    companion object
}
