package com.ss.android.ugc.aweme.familiar.experiment

/** The follow button on familiar items: shown in the group of the familiar tab's follow-button experiment. */
object FamiliarFollowBtnExperiment {
    @JvmStatic
    fun enableShowFollowBtn(): Boolean = FamiliarTabFollowBtnExperiment.isEnable
}
