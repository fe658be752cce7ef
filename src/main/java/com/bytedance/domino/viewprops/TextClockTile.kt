/*
 * TextClock tile that inherits everything from TextViewTile, including text; create fixes the type
 * to TextClock.
 */
package com.bytedance.domino.viewprops

import android.widget.TextClock

class TextClockTile<T : TextClock> protected constructor(key: String) : TextViewTile<T>(key) {

    companion object {
        fun create(key: String) = TextClockTile<TextClock>(key)
    }
}
