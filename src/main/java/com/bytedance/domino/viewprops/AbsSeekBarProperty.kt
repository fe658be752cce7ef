/*
 * Abstract property base for AbsSeekBar views; the key is passed on to ProgressBarTile unchanged.
 */
package com.bytedance.domino.viewprops

import android.widget.AbsSeekBar

public abstract class AbsSeekBarProperty<T : AbsSeekBar> protected constructor(key: String) : ProgressBarTile<T>(key)
