package com.bytedance.ies.bullet.kit.web

import java.io.File

/**
 * Empty file callback that does nothing.
 */
internal object EmptyFileCallback : (File) -> Unit {
    /**
     * Accepts any file and returns without touching it, so callers can pass this where a callback
     * is required.
     */
    override fun invoke(it: File) {
        // No operation - intentionally empty
    }
}
