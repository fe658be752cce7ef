/*
 * Exposes the integer experiment use_ve_compiler through ABTestManager, with 0 as the default
 * group.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

@ABKey("use_ve_compiler")
object UseVECompiler {
    @Group(value = true)
    const val DEFAULT = 0

    /**
     * Read on each call; the returned Int is not range-checked, and the trailing 0 repeats
     * DEFAULT.
     */
    @JvmStatic
    fun getValue(): Int = ABTestManager.getInstance()
        .getIntValue(UseVECompiler::class.java, true, "use_ve_compiler", 31744, 0)

}
