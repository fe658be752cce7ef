package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.domino.proxy.setProperty
import com.bytedance.ies.dmt.ui.widget.DmtStatusView

class StatusViewProxy<T : DmtStatusView>(key: String)
    : BaseStatusViewProxy<T>(key) {

    /**
     * Status codes follow the same numbering that StatusViewBindings uses.
     */
    fun setStatus(status: Int) {
        setProperty("setStatus", status, DmtStatusViewProxy.statusSetter)
    }

    /**
     * The property name string identifies the setter, so renaming it changes which binding
     * applies.
     */
    fun setBuilder(builder: DmtStatusView.Builder) {
        this.setProperty("setBuilder", builder, DmtStatusViewProxy.builderSetter)
    }

    companion object
}
