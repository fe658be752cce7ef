package com.ss.android.ugc.aweme.cloudgame_api

/** What the cloud game feature takes from the app: the host its token requests go to. */
interface ICloudGameDepend {
    val baseUrl: String
}
