package com.ss.android.ugc.aweme.im.sdk.arch.adpater

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Makes the thread pools that the list differs compute their diffs on.
 */
object IsEmptyProperty {
    fun createThreadPool(threads: Int): ExecutorService = Executors.newFixedThreadPool(threads)
}

fun <T> androidx.recyclerview.widget.DiffUtil.ItemCallback<T>.asDifferConfig(): AsyncDifferConfig<T> =
    AsyncDifferConfig.Builder(this).build()
