/*
 * Hand-built property reference to the refresh extension on list state. It lets code that needs a
 * KProperty1 read a MusicPlayListState's refresh value. Its name, owner and JVM signature describe
 * getRefresh in the ListStateKt package facade. Both get and getOwner defer to the patch proxy
 * when it supports the call.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist

import com.bytedance.jedi.arch.ext.list.refresh
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist.vm.MusicPlayListState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object RefreshStateProperty: PropertyReference1() {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override val name: String get() = "refresh"
    override fun get(receiver: Any?): Any? {
        val redirect = changeQuickRedirect
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(receiver), this, redirect, false, 61966)
        if (result.isSupported) {
            return result.result
        }
        // Casts without checking, so a receiver that is not a MusicPlayListState throws
        // ClassCastException.
        return (receiver as MusicPlayListState).refresh
    }

    override fun getOwner(): KDeclarationContainer = run {
        val redirect = changeQuickRedirect
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, redirect, false, 61967)
        if (result.isSupported) {
            return@run result.result as KDeclarationContainer
        }
        // The owner is the Kotlin package for ListStateKt, loaded by class name, and the second
        // argument names the module.
        Reflection.getOrCreateKotlinPackage(Class.forName("com.bytedance.jedi.arch.ext.list.ListStateKt"), "choose_music_douyinCnRelease")
    }
    /**
     * The signature declares a static getter that takes an IListState and returns an Async.
     */
    override fun getSignature(): String = "getRefresh(Lcom/bytedance/jedi/arch/ext/list/IListState;)Lcom/bytedance/jedi/arch/Async;"
}
