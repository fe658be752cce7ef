@file:JvmName("FlagUtils")

package com.ss.android.ugc.aweme.account.utils

/**
 * 检查整数中是否包含给定的标志值
 *
 * @param flags        需要被检测的标志值
 * @param flagToCheck 被检查的目标标志位
 * @return 如果给定的标志组合中同时包括了需要检查的标志位，则返回 true，否则返回 false
 */
fun hasFlags(flags: Int, flagToCheck: Int): Boolean {
    // Evaluates as (flags and flagToCheck) == flagToCheck. Example: 6 with 4 is true, and any
    // flags with 0 is true.
    return flags and flagToCheck == flagToCheck
}
