/*
 * Exposes the string experiment ttnet_extern_net_info through ABTestManager, with an empty string
 * as the only listed value, which is also the default group.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

@ABKey("ttnet_extern_net_info")
object TTNetExternNetInfo {
    @Group(value = true)
    const val DEFAULT = ""

    /**
     * Declared nullable, so Kotlin callers must handle null; the empty string passed last repeats
     * DEFAULT.
     */
    @JvmStatic
    val value: String?
        get() = ABTestManager.getInstance()
            .getStringValue(
                TTNetExternNetInfo::class.java,
                true,
                "ttnet_extern_net_info",
                31744,
                ""
            )

}
