/*
 * Adds every entry of arguments as a parameter, then builds; null arguments just build unchanged.
 */
package com.ss.android.ugc.aweme.account.network

import com.ss.android.common.util.UrlBuilder

/**
 * 将给定参数追加到 URL 中并构建 URL
 */
fun UrlBuilder.createUrl(arguments: Map<String, String>?): String {
    arguments?.forEach { (key, value) ->
        addParam(key, value)
    }
    return build()
}
