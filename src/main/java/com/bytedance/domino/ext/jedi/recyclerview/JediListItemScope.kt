/*
 * Declares the scope a JediAdapter render block runs in. Besides item binding from ItemBinder, it
 * connects a ListViewModel, sets the load-more strategy and callback, and supplies the loading
 * view drawn for each status.
 */
package com.bytedance.domino.ext.jedi.recyclerview

import androidx.lifecycle.LifecycleOwner
import com.bytedance.domino.dsl.DominoViewDslMarker
import com.bytedance.domino.dsl.LayoutDsl
import com.bytedance.jedi.arch.FactoryProvider
import com.bytedance.jedi.arch.JediArchOwner
import com.bytedance.jedi.arch.JediStore
import com.bytedance.jedi.arch.ext.list.ListViewModel

@DominoViewDslMarker
interface JediListItemScope<O, RECEIVER, T>: ItemBinder<T> where O : JediArchOwner<RECEIVER>, O : LifecycleOwner, O : FactoryProvider<*>, RECEIVER : JediStore {
    fun setLoadMoreStrategy(strategy: Int)

    fun setViewModel(value: ListViewModel<T, *, *>)

    /**
     * Passing null stores null as the load-more callback.
     */
    fun setOnLoadMore(callback: (() -> Unit)?)

    /**
     * The render block gets the current status and is run again each time that status changes.
     */
    @DominoViewDslMarker
    fun setLoadingCreator(render: LayoutDsl<*>.(status: Int) -> Unit)
}
