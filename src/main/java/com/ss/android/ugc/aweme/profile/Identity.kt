@file:JvmName("Identity")

package com.ss.android.ugc.aweme.profile

/** The state selector that selects the whole state, unchanged. */
fun <T> identity(value: T): T = value

@JvmName("identityOf")
fun <T> T.identity(): T = this
