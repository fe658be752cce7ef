/*
 * Declares the two groups of the enable_main_use_fragments_cache experiment, with OFF marked as
 * the default group.
 */
package com.ss.android.ugc.aweme.homepage.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * 判断此版本是否开启Main容器下Fragment的缓存
 */
@ABKey("enable_main_use_fragments_cache")
object MainUseFragmentsCacheExperiment {
    @Group(true)
    const val OFF = false
    @Group
    const val ON = true
}
