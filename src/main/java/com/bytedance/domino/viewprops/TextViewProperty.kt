/*
 * Base for property proxies bound to a TextView or a subclass, keyed by string.
 */
package com.bytedance.domino.viewprops

import android.widget.TextView

abstract class TextViewProperty<T : TextView> protected constructor(key: String) :
    ViewProperty<T>(key)
