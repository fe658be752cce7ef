package com.bytedance.jedi.arch

/**
 * A one-time signal kept in a state: every instance differs from every other, so setting a new one
 * tells the state's subscribers again even when nothing else changed.
 */
class StateEvent

typealias n = StateEvent
