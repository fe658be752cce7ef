/*
 * Immutable start and end integers, exposed to Java as plain fields.
 */
package com.ss.android.ugc.aweme.longvideonew.model

class LongVideoRange(@JvmField val start: Int, @JvmField val end: Int)
