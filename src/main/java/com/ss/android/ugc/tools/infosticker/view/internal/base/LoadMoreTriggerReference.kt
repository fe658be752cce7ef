/*
 * No-argument function that asks the owner's callback, when present, to load more.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.base

internal class LoadMoreTriggerReference(private val owner: HeaderModel) : () -> Unit {
    override fun invoke() {
        owner.callback?.loadMore()
    }
}
