/*
 * Property type for CalendarView, whose children are laid out with FrameParams through
 * FrameLayoutNode.
 */
package com.bytedance.domino.viewprops

import android.widget.CalendarView
import com.bytedance.domino.layout.FrameParams

class CalendarViewProperty<T : CalendarView> protected constructor(key: String) : FrameLayoutNode<T,
    FrameParams>(key) {
    public companion object CalendarViewPropertyFactory {
        /**
         * This companion function is how the class is built here; it always fixes the type
         * argument to CalendarView itself and passes the key unchanged.
         */
        public fun create(key: String): CalendarViewProperty<CalendarView> {
            return CalendarViewProperty<CalendarView>(key)
        }
    }
}
