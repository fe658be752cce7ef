/*
 * Exposes the string experiment upload_extra_params through ABTestManager, with the empty string
 * as the default group.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

@ABKey("upload_extra_params")
object UploadExtraParams {
    @Group(value = true)
    const val DEFAULT = ""

    /**
     * Typed as non-null String, unlike the nullable string properties elsewhere in this package;
     * the trailing empty string mirrors DEFAULT.
     */
    @JvmStatic
    fun getValue(): String = ABTestManager.getInstance()
        .getStringValue(UploadExtraParams::class.java, true, "upload_extra_params", 31744, "")

}
