/*
 * Formats a list of short-term indicators as a Chinese icon-count label.
 */
package com.bytedance.android.livesdk.chatroom.indicator.shortterm

object ListCountFormatter : (List<ShortTermIndicator>) -> String {
    override fun invoke(list: List<ShortTermIndicator>) = "图标数量：${list.size}"
}
