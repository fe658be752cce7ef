package com.ss.android.ugc.aweme.tools.beauty.live.data

/** Keeps the live beauty panel's chosen filter and each filter's strength. */
interface FilterStoreApi {
    fun saveSelected(resId: String)

    fun saveProgress(resId: String, progress: Float)

    fun getProgress(resId: String, defaultValue: Float): Float

    fun getSelected(resId: String?): String?
}
