/*
 * Exposes the integer experiment ttuploader_ttnet_proxy_type through ABTestManager, listing two
 * groups: -1 as the default and 1 as the alternative.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

@ABKey("ttuploader_ttnet_proxy_type")
object TTUploaderTTNetProxyType {
    @Group(value = true)
    const val DEFAULT = -1

    @Group
    const val OPTION_1 = 1

    /**
     * Queried anew on each read; callers may receive values beyond the two listed, since nothing
     * here restricts the result, and the trailing -1 mirrors DEFAULT.
     */
    @JvmStatic
    val value: Int
        get() = ABTestManager.getInstance()
            .getIntValue(
                TTUploaderTTNetProxyType::class.java,
                true,
                "ttuploader_ttnet_proxy_type",
                31744,
                -1
            )

}
