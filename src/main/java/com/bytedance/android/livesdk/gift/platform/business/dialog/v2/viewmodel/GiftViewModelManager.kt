package com.bytedance.android.livesdk.gift.platform.business.dialog.v2.viewmodel

/** The gift panel's shared state: whether the room shows in portrait. */
class GiftViewModelManager(@JvmField var isPortrait: Boolean = true)
