/*
 * Mutable ad data holder. Its nested Builder starts from a fresh AdInfo and lets callers set
 * fields through LightBuilder.fill before build.
 */
package com.ss.android.ugc.aweme.miniapp_api.model

class AdInfo {

    var creativeId: Long = 0
    var appName: String? = null
    var packageName: String? = null
    var webTitle: String? = null
    var webUrl: String? = null
    var openUrl: String? = null
    var mpUrl: String? = null
    var downloadUrl: String? = null
    var quickAppUrl: String? = null
    var logExtra: String? = null
    var clickTrackUrlList: List<String>? = null

    class Builder : LightBuilder<AdInfo>(AdInfo())

}
