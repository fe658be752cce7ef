package com.bytedance.ies.bullet.kit.lynx.bridge

/**
 * The bridge that Lynx pages call native methods through; each call is served by a [CallHandler].
 */
class LynxBridgeModule {
    /** Serves one bridge call. */
    interface CallHandler
}
