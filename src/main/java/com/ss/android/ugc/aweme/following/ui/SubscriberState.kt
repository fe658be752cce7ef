package com.ss.android.ugc.aweme.following.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel

/** Runs [block] with [viewModel]'s state as it is now, for a list handler given its subscriber. */
fun <S : JediState> IdentitySubscriber.withState(viewModel: JediViewModel<S>, block: (S) -> Unit) = block(viewModel.state)
