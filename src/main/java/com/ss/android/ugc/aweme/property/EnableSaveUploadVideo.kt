/*
 * Reads the Boolean setting "upload_save_local" via ABTestManager. OPTIOIN_TRUE is marked as the
 * default group and OPTIOIN_FALSE is the other.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

import kotlin.jvm.JvmStatic

@ABKey("upload_save_local")
object EnableSaveUploadVideo {
    @JvmField
    @Group
    val OPTIOIN_FALSE = false;

    @JvmField
    @Group(isDefault = true)
    val OPTIOIN_TRUE = true;

    /**
     * This is re-evaluated on each access. The last argument is true, equal to the default
     * OPTIOIN_TRUE group.
     */
    @JvmStatic
    val value: Boolean
        get() = ABTestManager.getInstance().getBooleanValue(EnableSaveUploadVideo::class.java, true, "upload_save_local", 31744, true)
}
