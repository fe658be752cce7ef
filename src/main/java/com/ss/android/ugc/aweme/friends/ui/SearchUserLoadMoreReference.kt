/*
 * Wraps FindFriendsJediFragment.searchUserLoadMore as a no-argument callable that still reports
 * its name, owner and signature for reflection.
 */
package com.ss.android.ugc.aweme.friends.ui

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

internal class SearchUserLoadMoreReference(fragment: FindFriendsJediFragment)
    : () -> Any?, FunctionReference(0, fragment) {
    override fun getSignature(): String = "searchUserLoadMore()V"

    override fun getOwner(): KDeclarationContainer = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FindFriendsJediFragment::class.java)

    override val name: String get() = "searchUserLoadMore"

    /**
     * The receiver held by the superclass is cast back to the fragment.
     */
    override fun invoke() {
        (receiver as FindFriendsJediFragment).searchUserLoadMore()
    }
}
