@file:JvmName("NumberParser")

package com.ss.android.ugc.aweme.account.utils

import android.text.TextUtils

/**
 * 将给定的字符串解析为 Long 类型，或者在解析失败时回到默认值
 * @param text        需要被解析的文本
 * @param defaultVal 默认值
 * @return Long
 */
fun parseLongOrDefault(text: String?, defaultVal: Long): Long {
    // Null and "" both return defaultVal.
    if (TextUtils.isEmpty(text)) {
        return defaultVal
    }
    // Text such as "12a", or a number outside the Long range, falls back to defaultVal.
    return try {
        text?.toLong() ?: defaultVal
    } catch (ignored: NumberFormatException) {
        defaultVal
    }
}
