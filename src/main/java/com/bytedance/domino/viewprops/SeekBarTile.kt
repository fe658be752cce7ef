/*
 * Open SeekBar tile adding nothing to AbsSeekBarProperty; the empty companion can carry extension
 * functions.
 */
package com.bytedance.domino.viewprops

import android.widget.SeekBar

/**
 * See [SeekBar]
 */
open class SeekBarTile<T : SeekBar>(key: String) : AbsSeekBarProperty<T>(key) {

    companion object
}
