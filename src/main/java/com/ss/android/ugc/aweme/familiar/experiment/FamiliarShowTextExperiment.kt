package com.ss.android.ugc.aweme.familiar.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/** "familiar_show_text": which word the familiar texts use (0 familiar, 1 friend, else fellow); -1 is closed. */
@ABKey("familiar_show_text")
object FamiliarShowTextExperiment {
    @Group(isDefault = true)
    const val CLOSED = -1

    @JvmStatic
    fun getExpValue(): Int = ABTestManager.getInstance().getIntValue(FamiliarShowTextExperiment::class.java, true, "familiar_show_text", 31744, CLOSED)

    @JvmStatic
    fun isExpOpen(): Boolean = getExpValue() != CLOSED
}
