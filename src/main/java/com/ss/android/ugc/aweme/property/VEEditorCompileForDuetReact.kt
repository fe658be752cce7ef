/*
 * Exposes the boolean experiment using_veeditor_for_duet_react through ABTestManager, whose key
 * differs from this object's name; false is tagged as the default group.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

@ABKey(value = "using_veeditor_for_duet_react")
object VEEditorCompileForDuetReact {
    @Group(value = true)
    const val OPTIOIN_FALSE = false

    @Group
    const val OPTIOIN_TRUE = true

    @JvmStatic
    fun getValue(): Boolean {
        return ABTestManager.getInstance().getBooleanValue(VEEditorCompileForDuetReact::class.java, true, "using_veeditor_for_duet_react", 31744, false)
    }
}
