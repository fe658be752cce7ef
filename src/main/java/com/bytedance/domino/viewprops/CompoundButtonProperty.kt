package com.bytedance.domino.viewprops

import android.widget.CompoundButton

/**
 * Properties of the two-state buttons (check box, radio button, switch, toggle button).
 */
open class CompoundButtonProperty<T : CompoundButton>(key: String) : ButtonProperty<T>(key)
