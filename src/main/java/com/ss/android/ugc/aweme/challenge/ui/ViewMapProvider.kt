/*
 * Each call returns a new empty Int-to-View HashMap, so separate callers never share one map.
 */
package com.ss.android.ugc.aweme.challenge.ui

import android.view.View
import kotlin.jvm.functions.Function0

/**
 * 提供一个新的、空的缓存View的HashMap
 */
internal object ViewMapProvider : Function0<HashMap<Int, View>> {
    override fun invoke(): HashMap<Int, View> {
        return hashMapOf()
    }
}
