/*
 * Reads the Int experiment value under key private_prompt, with groups A (0) and B (1).
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("private_prompt")
object PrivatePrompt {

    @Group(true)
    const val A = 0
    @Group
    const val B = 1

    @JvmStatic
    fun getValue(): Int {
        // The literal fallback 0 equals A, the @Group(true) constant.
        return ABTestManager.getInstance().getABValue(PrivatePrompt::class.java, true, "private_prompt", 31744, 0)
    }
}
