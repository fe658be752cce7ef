package com.bytedance.jedi.arch

/** Marker of an immutable view-model state; a new state replaces the old one on every change. */
interface JediState

typealias ab = JediState

/** A state that holds a sub-state and can build a copy of itself around a new one. */
interface NestedState<SUB> : JediState {
    val substate: SUB

    fun newSubstate(sub: SUB): NestedState<SUB>
}

/** What subscription callbacks receive as their first argument. */
interface JediStore

/** The subscriber identity a view passes to its callbacks. */
interface IdentitySubscriber : JediStore {
    /** Reads [viewModel1]'s current state once and returns [block]'s result. */
    fun <VM1 : JediViewModel<out S1>, S1 : JediState, R> withState(viewModel1: VM1, block: (S1) -> R): R =
            block(viewModel1.state)

    /** Reads [viewModel1]'s current state once and returns [block]'s result (short form). */
    fun <VM1 : JediViewModel<S1>, S1 : JediState, R> a(viewModel1: VM1, block: (S1) -> R): R =
            withState(viewModel1, block)
}

interface JediViewModelContext : IdentitySubscriber

typealias f = JediViewModelContext
