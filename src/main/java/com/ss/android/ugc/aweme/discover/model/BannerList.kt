package com.ss.android.ugc.aweme.discover.model

import com.google.gson.annotations.SerializedName

/** The banners shown above the discover page's playlists, in the server's order. */
data class BannerList(@SerializedName("banners") val banners: List<Banner>?)
