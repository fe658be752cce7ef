/*
 * Abstract property base for AdapterViewAnimator views that reuses AdapterViewProperty with the
 * same key.
 */
package com.bytedance.domino.viewprops

import android.widget.AdapterViewAnimator

public abstract class AdapterViewAnimatorProperty<T : AdapterViewAnimator> protected constructor(
    key: String,
) : AdapterViewProperty<T>(key)
