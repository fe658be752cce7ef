/*
 * Looks up a key's error kind and code, defaulting to UNKNOWN with code 0 when absent.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.base

import com.ss.android.ugc.tools.download.error.ErrorKind

fun <DATA> Map<DATA, Pair<ErrorKind, Int>>.getPairOrUnknown(value: DATA): Pair<ErrorKind, Int> {
    return get(value) ?: ErrorKind.UNKNOWN to 0
}
