package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/** Style of the remark-name icon; 0 is the original style. */
@ABKey("show_remark_icon_style")
object ShowRemarkIconStyleExperiemnt {
    @Group(isDefault = true)
    const val DEFAULT = 0
}
