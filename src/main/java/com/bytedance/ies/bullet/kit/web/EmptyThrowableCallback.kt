package com.bytedance.ies.bullet.kit.web

/**
 * Empty throwable callback that does nothing.
 */
internal object EmptyThrowableCallback : (Throwable) -> Unit {
    /**
     * Accepts any throwable and returns without rethrowing or logging it.
     */
    override fun invoke(it: Throwable) {
        // No operation - intentionally empty
    }
}
