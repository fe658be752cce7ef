/*
 * Provides the Int A/B value for key compile_video_size_index. The getter returns a supported
 * PatchProxy result, else the ABTestManager value.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmStatic

@ABKey("compile_video_size_index")
object CompileVideoSizeIndex {

    /**
     * This is the sole group and the default. 99 is repeated as the fallback in getIntValue below,
     * so edit both together.
     */
    @JvmField
    @Group(isDefault = true)
    val DEFAULT = 99

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    val value: Int
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 161349)
            if (result.isSupported) {
                // The payload must be an Int for this cast to succeed.
                return result.result as Int
            }
            return ABTestManager.getInstance()
                .getIntValue(CompileVideoSizeIndex::class.java, true, "compile_video_size_index", 31744, 99)
        }
}
