package com.bytedance.domino.b

/**
 * Process-wide debug and enabled switches read through static accessors.
 */
object DominoFlags {
    @JvmField
    var debug = false
    private var enabled = false

    @JvmStatic
    fun isDebug(): Boolean = debug

    @JvmStatic
    val isEnabled: Boolean
        get() = enabled
}
