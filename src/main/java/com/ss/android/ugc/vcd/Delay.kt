package com.ss.android.ugc.vcd

/**
 * How long the loading dialog stays up after a granted authorization before the caller hears it,
 * in milliseconds.
 */
internal fun delay(): Long = 1000L
