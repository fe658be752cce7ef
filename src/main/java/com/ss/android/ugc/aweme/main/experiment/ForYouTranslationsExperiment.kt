/*
 * Declares the two groups of the "for_you_new_translations" experiment, with false
 * (NORMAL_TRANSLATE) as the default group.
 */
package com.ss.android.ugc.aweme.main.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("for_you_new_translations")
object ForYouTranslationsExperiment {
    @Group(isDefault = true)
    const val NORMAL_TRANSLATE = false
    @Group
    const val NEW_TRANSLATE = true
}
