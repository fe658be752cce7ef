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
interface IdentitySubscriber : JediStore

interface JediViewModelContext : IdentitySubscriber

typealias f = JediViewModelContext
