/*
 * Reads "enable_open_gl_resource_reuse" as an Int, not a Boolean. OPTION_0 is the default group
 * and OPTION_1024 is the other group.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

import kotlin.jvm.JvmStatic

@ABKey("enable_open_gl_resource_reuse")
object EnableOpenGLResourceReuse {
    @JvmField
    @Group(isDefault = true)
    val OPTION_0 = 0

    @JvmField
    @Group
    val OPTION_1024 = 1024

    /**
     * getIntValue is called on every read. Its last argument, 0, equals OPTION_0, the group marked
     * as default.
     */
    @JvmStatic
    val value: Int
        get() = ABTestManager.getInstance().getIntValue(EnableOpenGLResourceReuse::class.java, true, "enable_open_gl_resource_reuse", 31744, 0)
}
