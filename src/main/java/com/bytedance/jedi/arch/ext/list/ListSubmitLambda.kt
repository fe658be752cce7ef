/*
 * Hands each new item list for a store to realAdapter's updateList, along with an optional
 * completion callback.
 */
package com.bytedance.jedi.arch.ext.list

import com.bytedance.jedi.arch.JediArchOwner
import com.bytedance.jedi.arch.JediStore

internal class ListSubmitLambda(
    private val realAdapter: DiffableList<Any?>,
    private val archOwner: JediArchOwner<*>,
    private val viewModel: ListViewModel<*, *, *>,
    private val onSubmitFinish: ((JediStore) -> Unit)?
) : Function2<JediStore, List<Any?>, Unit> {
    override fun invoke(s: JediStore, t: List<Any?>) {
        // When onSubmitFinish is null, updateList gets null and no completion callback. Otherwise
        // it gets a lambda that wraps onSubmitFinish together with this store s.
        realAdapter.updateList(t,
            onSubmitFinish?.let {
                {
                    it(s)
                }
            })
    }

}
