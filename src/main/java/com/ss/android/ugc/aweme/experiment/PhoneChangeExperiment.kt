package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * 换手机账号自动关联实验
 */
@ABKey(value = "get_cross_user_access")
object PhoneChangeExperiment {

    /**
     * 打开
     */
    @Group
    const val ON = 1

    /**
     * 关闭
     */
    @Group(isDefault = true)
    const val OFF = 0
}
