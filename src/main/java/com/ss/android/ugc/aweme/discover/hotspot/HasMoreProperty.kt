package com.ss.android.ugc.aweme.discover.hotspot

/** Handed to SpotCurWordChangeCallBack's callback with the hot spot's current video and words. */
interface HasMoreProperty
