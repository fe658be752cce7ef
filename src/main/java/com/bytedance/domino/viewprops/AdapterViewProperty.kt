/*
 * Abstract property base for any AdapterView, with child layout specs typed as LayoutSpec.
 */
package com.bytedance.domino.viewprops

import android.widget.AdapterView
import com.bytedance.domino.layout.LayoutSpec

/**
 * The second type argument fixes the children's layout type to plain LayoutSpec for every
 * subclass.
 */
abstract class AdapterViewProperty<T : AdapterView<*>> protected constructor(key: String) :
    ViewGroupProperty<T, LayoutSpec>(key)
