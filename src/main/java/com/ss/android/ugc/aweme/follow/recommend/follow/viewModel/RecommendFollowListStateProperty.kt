/*
 * Exposes RecommendFollowState.listState as a reflective Kotlin property reference, shared through
 * the INSTANCE singleton. getOwner reports RecommendFollowState's KClass, getSignature and name
 * describe the getter, and get casts its argument and reads listState. Before doing their own
 * work, getOwner and get ask PatchProxy, passing changeQuickRedirect, and return the patch result
 * whenever isSupported is true.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.viewModel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KProperty1

// Property reference to RecommendFollowState.listState
class RecommendFollowListStateProperty internal constructor() : PropertyReference1() {
    companion object {
        /**
         * The constructor is internal, so code outside the module reaches this reference through
         * this single instance.
         */
        @JvmField
        val INSTANCE: KProperty1<*, *> = RecommendFollowListStateProperty()

        /**
         * Shared by every method of this class as the patch hook handed to PatchProxy.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getOwner(): KDeclarationContainer {
        val changeQuickRedirect = RecommendFollowListStateProperty.changeQuickRedirect
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 109777)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(RecommendFollowState::class.java)
    }

    override fun getSignature(): String {
        // JVM descriptor of the listState getter: it takes no arguments and returns a ListState.
        return "getListState()Lcom/bytedance/jedi/arch/ext/list/ListState;"
    }

    override fun get(paramObject: Any?): Any? {
        val changeQuickRedirect = RecommendFollowListStateProperty.changeQuickRedirect
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(paramObject), this, changeQuickRedirect, false, 109776)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result
        }
        // Throws ClassCastException if the argument is not a RecommendFollowState.
        return (paramObject as RecommendFollowState).listState
    }

    override val name: String
        get() = "listState"
}
