/*
 * A singleton property reference to MediaMixState.listState, usable wherever a Kotlin property
 * reference is expected.
 */
package com.ss.android.ugc.aweme.favorites.viewmodel

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection

object MediaMixStateProperty : PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MediaMixState::class.java), "listState", "getListState()Lcom/bytedance/jedi/arch/ext/list/ListState;") {
    override fun get(receiver: Any?): Any? {
        // Any receiver that is not a MediaMixState, including null, throws on this cast.
        return (receiver as MediaMixState).listState
    }
}
