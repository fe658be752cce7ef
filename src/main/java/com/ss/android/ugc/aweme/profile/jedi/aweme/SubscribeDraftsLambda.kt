/*
 * On the user's own profile main list, keeps the newest draft at the head of the list. It
 * subscribes to the repository's draft stream, ties that subscription to the model's lifetime,
 * then starts a draft fetch. Each emission drops existing draft entries, puts the first emitted
 * draft in front, and writes the list back with isEmpty recomputed. Each lambda level checks its
 * own Robust redirect field first.
 */
package com.ss.android.ugc.aweme.profile.jedi.aweme

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.draft.model.DraftItem
import io.reactivex.functions.Consumer

class SubscribeDraftsLambda(private val model: JediAwemeListViewModel)
    : (AwemeListState) -> Unit {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null

        @JvmField
        var draftFilterChangeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        var copyListChangeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(state: AwemeListState) {
        if (PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 156577).isSupported) {
            return
        }
        // Other users' profiles and other list types get no draft handling.
        if (state.isMyProfile && state.profileListType == 0) {
            val disposable = model.awemeListRepository.observeDrafts().subscribe(
                    Consumer<List<DraftItem>> lambda@{
                        if (PatchProxy.proxy(arrayOf(it), this, quickRedirect, false, 156576).isSupported) {
                            return@lambda
                        }
                        // Only the first draft of each emission is shown; the rest are ignored.
                        val draft = it.firstOrNull()
                        model.withState { state ->
                            if (PatchProxy.proxy(arrayOf(state), this, draftFilterChangeQuickRedirect,
                                            false, 156575).isSupported) {
                                return@withState
                            }
                            // the newest draft, if any, goes in front of the non-draft items
                            val newList = if (draft == null) {
                                // An empty emission removes a shown draft, so [oldDraft, a1]
                                // becomes [a1].
                                state.listState.list.filterNot { item -> item is DraftItem }
                            } else {
                                // For example, emission [d1, d2] on [oldDraft, a1] gives [d1, a1].
                                mutableListOf<Any>(draft) + state.listState.list.filterNot { item -> item is DraftItem }
                            }
                            model.setState {
                                val result = PatchProxy.proxy(arrayOf(this), this@SubscribeDraftsLambda,
                                        copyListChangeQuickRedirect, false, 156574)
                                if (result.isSupported) {
                                    return@setState result.result as AwemeListState
                                }
                                // newList comes from the withState snapshot, while the other
                                // listState fields come from the state this reducer receives.
                                copy(
                                        listState = listState.copy(
                                                list = newList,
                                                isEmpty = com.bytedance.jedi.arch.ext.list.b(newList.isEmpty())
                                        )
                                )
                            }
                        }

                    }
            )
            // The disposable ends the draft subscription when the model is cleared. The fetch
            // below starts only after the subscriber is registered.
            model.disposeOnClear(disposable)
            model.awemeListRepository.fetchDrafts().subscribe()
        }
    }
}
