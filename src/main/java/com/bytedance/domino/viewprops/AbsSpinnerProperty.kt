/*
 * Abstract property base for AbsSpinner views; the key is passed on to AdapterViewProperty.
 */
package com.bytedance.domino.viewprops

import android.widget.AbsSpinner

public abstract class AbsSpinnerProperty<T : AbsSpinner> protected constructor(key: String) :
    AdapterViewProperty<T>(key)
