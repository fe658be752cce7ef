/*
 * Binder for AppCompatSeekBar, built only through the shared factory, which fixes T to
 * AppCompatSeekBar.
 */
package com.bytedance.domino.support.v7.recyclerview

import androidx.appcompat.widget.AppCompatSeekBar
import com.bytedance.domino.viewprops.SeekBarTile

class SeekBarBinder<T : AppCompatSeekBar> : SeekBarTile<T> {
    protected constructor(key: String) : super(key)

    companion object {
        @JvmField
        val factory = SeekBarBinderFactory()
    }

    class SeekBarBinderFactory {
        /**
         * Each call returns a new binder for the given key.
         */
        fun create(key: String): SeekBarBinder<AppCompatSeekBar> {
            return SeekBarBinder(key)
        }
    }
}
