package com.ss.android.ugc.aweme.message.redPoint

/** A red point of one notice type and its count. */
class RedPoint(val type: Int, val count: Int)
