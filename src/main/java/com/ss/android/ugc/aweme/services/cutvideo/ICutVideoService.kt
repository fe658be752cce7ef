package com.ss.android.ugc.aweme.services.cutvideo

import android.content.Context

/**
 * 剪辑视频服务
 */
interface ICutVideoService {


    /**
     * 获取剪辑视频页面
     */
    fun getCutVideoView(context: Context): CutVideoView

    /**
     * 获取展示视频页面
     */
    fun getDisplayVideoView(context: Context): DisplayVideoView

}
