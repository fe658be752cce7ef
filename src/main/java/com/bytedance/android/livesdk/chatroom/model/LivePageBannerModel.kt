package com.bytedance.android.livesdk.chatroom.model

/** The start-live page's banner. */
class LivePageBannerModel {
    class LivePageBanner
}
