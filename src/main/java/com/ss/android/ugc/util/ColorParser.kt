/*
 * Parses color strings into ARGB ints, returning opaque black on blank or unparsable input.
 */
package com.ss.android.ugc.util

import android.graphics.Color

/**
 * 颜色解析工具类
 */
object ColorParser {
    /**
     * 字符串转颜色码
     * @param color 格式：#448018、#448018ff 或十进制整数
     */
    @JvmStatic
    fun parseColor(color: String?, alpha: Int): Int {
        //防异常
        if (color.isNullOrBlank()) {
            return Color.BLACK
        }

        //解析颜色值
        val colorInt = when {

            color.startsWith("#") -> {
                try {
                    Color.parseColor(color)
                } catch (throwable: Throwable) {
                    return Color.BLACK //防异常
                }
            }

            else -> {
                try {
                    Integer.parseInt(color)
                } catch (throwable: Throwable) {
                    return Color.BLACK //防异常
                }
            }
        }

        //#RRGGBB 直接返回，其余按 RRGGBBAA 处理，把末尾的 alpha 移到最高位
        return when {
            (color.length == 7 && color.startsWith("#")) -> {
                colorInt
            }
            else -> {
                // Example: "#448018ff" parses as 0x448018FF; shifting right 8 gives 0x00448018 and
                // left 24 gives 0xFF000000, so the result is 0xFF448018. Decimal strings take this
                // path too.
                colorInt ushr 8 or (colorInt shl 24)
            }
        }
    }
}
