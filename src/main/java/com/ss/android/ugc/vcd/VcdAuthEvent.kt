package com.ss.android.ugc.vcd

/**
 * Posted on the event bus when a partner-app authorization ends; success tells how.
 */
class VcdAuthEvent(val success: Boolean)
