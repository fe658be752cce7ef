package com.bytedance.jedi.arch

/**
 * The state of an asynchronous request: not started, loading, succeeded with a value or failed.
 * Invoking it gives the value, or null while there is none.
 */
abstract class Async<out T>(private val value: T?) {
    open operator fun invoke(): T? = value

    fun a(): T? = invoke()
}

typealias a<T> = Async<T>

object Uninitialized : Async<Nothing>(null) {
    override fun toString() = "Uninitialized"
}

class Loading<out T> : Async<T>(null) {
    override fun equals(other: Any?) = other is Loading<*>

    override fun hashCode() = "Loading".hashCode()
}

data class Success<out T>(val value: T) : Async<T>(value)

data class Fail<out T>(val error: Throwable) : Async<T>(null)

object Defaults {
    @JvmField
    val defaultAsync: Async<Nothing> = Uninitialized

    @JvmField
    val initial: Async<Nothing> = Uninitialized
}
