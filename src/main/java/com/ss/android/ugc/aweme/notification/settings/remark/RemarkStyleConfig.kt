package com.ss.android.ugc.aweme.notification.settings.remark

import com.ss.android.ugc.aweme.experiment.ExperimentConfig

/** The remark-icon style of the notification lists: the show_remark_icon_style experiment. */
object RemarkStyleConfig {
    val showRemarkIconStyle: Int
        get() = ExperimentConfig.getShowRemarkIconStyle()
}
