/*
 * Reports whether subtitle recognition is on by reading the EnableSubtitleRecognition property,
 * unless the patch proxy answers first.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.property.EnableSubtitleRecognition

/**
 * Tells whether subtitle recognition is enabled
 * */
object SubtitleRecognitionHelper {
    @JvmStatic
    fun isSubtitleRecognitionEnabled(): Boolean {
        // Unlike the class methods, this proxy call passes null as the instance and true as its
        // fourth argument.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), null, quickRedirect, true, 179998)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return if (EnableSubtitleRecognition.getValue()) {
            true
        } else {
            false
        }
    }

    @JvmField
    var quickRedirect : ChangeQuickRedirect? = null

}
