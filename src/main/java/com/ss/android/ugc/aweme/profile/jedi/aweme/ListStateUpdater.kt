package com.ss.android.ugc.aweme.profile.jedi.aweme

/** Puts [list] in the state as the rows shown, isEmpty following it. */
class ListStateUpdater(private val list: List<Any>) : (AwemeListState) -> AwemeListState {
    override fun invoke(state: AwemeListState): AwemeListState =
            state.copy(listState = state.listState.copy(list = list,
                    isEmpty = com.bytedance.jedi.arch.ext.list.b(list.isEmpty())))
}
