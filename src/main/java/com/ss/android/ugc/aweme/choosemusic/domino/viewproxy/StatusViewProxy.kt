/*
 * Exposes status view settings as keyed setProperty calls on the inherited ViewProperty, pairing
 * each value with a setter action. Status and builder go under the keys "setStatus" and
 * "setBuilder", and the color mode uses StatusViewBindings.colorModeAction.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.ies.dmt.ui.widget.DmtStatusView

class StatusViewProxy<T : DmtStatusView>(key: String)
    : BaseStatusViewProxy<T>(key) {

    fun setStatus(status: Int) {
        setProperty("setStatus", status, statusSetter)
    }

    fun setBuilder(builder: DmtStatusView.Builder) {
        this.setProperty("setBuilder", builder, builderSetter)
    }

    /** The color mode of the status pages, a ColorModeManager mode; set only. */
    var onColorModeChange: Int
        get() = throw UnsupportedOperationException("onColorModeChange is set only")
        set(value) = setProperty("onColorModeChange", value, StatusViewBindings.colorModeAction)

    companion object
}
