/*
 * Declares the widget_in_time_open experiment groups; the default group is true, the other false.
 */
package com.ss.android.ugc.aweme.feed.feedwidget.widgetcore

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("widget_in_time_open")
object WidgetInTimeAB {
    @Group(isDefault = true)
    const val DEFAULT: Boolean = true

    @Group
    const val CLOSE: Boolean = false
}
