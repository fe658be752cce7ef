/*
 * Error callback for a LynxBridgeModule.CallHandler that receives a Throwable and discards it.
 */
package com.bytedance.ies.bullet.kit.lynx.bridge

internal class LynxBridgeModuleErrorCallback(private val owner: LynxBridgeModule.CallHandler) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // The error is ignored
    }
}
