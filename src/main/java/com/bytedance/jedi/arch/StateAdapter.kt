package com.bytedance.jedi.arch

import androidx.lifecycle.LifecycleOwner

/** Reads a view model's state on behalf of [lifecycleOwner] and maps it through a block. */
class StateAdapter(val lifecycleOwner: LifecycleOwner) {
    fun <S : JediState, R> adapt(viewModel: JediViewModel<S>, block: (S) -> R): R = block(viewModel.state)
}
