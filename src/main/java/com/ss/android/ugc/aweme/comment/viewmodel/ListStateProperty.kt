/*
 * Implements a Kotlin property reference to GifEmojiListState's listState, so code that takes a
 * KProperty1 can name and read that field. getOwner and get first call PatchProxy.proxy and return
 * its result when isSupported is true; otherwise they run their own bodies.
 */
package com.ss.android.ugc.aweme.comment.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Property reference to [GifEmojiListState.listState].
 */
object ListStateProperty : PropertyReference1() {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun getOwner(): KDeclarationContainer {
        val patch = PatchProxy.proxy(
            emptyArray<Any?>(), this,
            changeQuickRedirect, false, 65140,
        )
        if (patch.isSupported) {
            return patch.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(GifEmojiListState::class.java)
    }

    override val name: String
        get() = "listState"

    override fun get(receiver: Any?): Any? {
        val patch = PatchProxy.proxy(
            arrayOf(receiver), this, changeQuickRedirect, false,
            65139,
        )
        if (patch.isSupported) {
            return patch.result
        }
        // The unchecked cast throws if the receiver is null or any other type.
        return (receiver as GifEmojiListState).listState
    }

    /**
     * JVM getter descriptor for listState, whose type is ListState from the jedi list extension.
     */
    override fun getSignature(): String = "getListState()Lcom/bytedance/jedi/arch/ext/list/ListState;"
}
