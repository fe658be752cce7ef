package com.bytedance.android.xr.business.rtcmanager

class RtcFeatureManager {

    /**
     * lazy is synchronized by default, so concurrent first access creates one instance.
     */
    companion object {
        // Shared instance, created on first access
        val INSTANCE: RtcFeatureManager by lazy { RtcFeatureManager() }
    }
}
