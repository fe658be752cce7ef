package com.ss.android.ugc.aweme.account.network

/**
 * Header 提供者，用以动态获取网络请求的附加 Header 参数
 */
interface HeaderProvider {
    /**
     * @return 需要附加到网络请求中的 Header 信息
     */
    fun getHeaders(): Map<String, String>
}
