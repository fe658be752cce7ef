package com.bytedance.jedi.arch

import io.reactivex.functions.BiPredicate

/**
 * How a subscription delivers values of type [T]: [uniqueOnly] (null: the owner's default) skips
 * re-delivering an already delivered value when the owner starts again; [force] delivers while the
 * owner is not started ([active] is its opposite); [skipInitial] drops the value current at
 * subscription time ([notifyInitial] is its opposite); [comparer] decides which consecutive values
 * count as one: [predicate] when set, and nothing at all once [diff] is turned off.
 */
class SubscribeConfig<T>(
        uniqueOnly: Boolean? = null,
        @JvmField var force: Boolean = false,
        @JvmField var skipInitial: Boolean = false,
        comparer: BiPredicate<in T, in T> = BiPredicate { a, b -> a == b }
) {
    private val equality = comparer

    /** Whether [value] was given by the caller rather than left to the owner's default. */
    val filled: Boolean = uniqueOnly != null

    var value: Boolean = uniqueOnly ?: false

    val uniqueOnly: Boolean
        get() = value

    private var diffing = true

    var predicate: ((T, T) -> Boolean)? = null

    /** What the subscription carries for debugging (e.g. where it was made); null in release. */
    var debugInfo: Any? = null

    var notifyInitial: Boolean
        get() = !skipInitial
        set(notify) {
            skipInitial = !notify
        }

    var active: Boolean
        get() = !force
        set(active) {
            force = !active
        }

    /** With [enabled] false, every new state is delivered even when the value did not change. */
    fun diff(enabled: Boolean) {
        diffing = enabled
    }

    val comparer: BiPredicate<in T, in T>
        get() {
            val predicate = predicate
            return when {
                !diffing -> BiPredicate { _, _ -> false }
                predicate != null -> BiPredicate { a, b -> predicate(a, b) }
                else -> equality
            }
        }
}

typealias ad<T> = SubscribeConfig<T>

object SubscribeConfigs {
    @JvmStatic
    fun <T> of(uniqueOnly: Boolean) = SubscribeConfig<T>(uniqueOnly)
}

data class SingleConfig<out A>(val value: A)

data class PairConfig<out A, out B>(val a: A, val b: B)

data class TripleConfig<out A, out B, out C>(val a: A, val b: B, val c: C)

data class QuadConfig<out A, out B, out C, out D>(val a: A, val b: B, val c: C, val d: D)

typealias Tuple1<A> = SingleConfig<A>
typealias Tuple2<A, B> = PairConfig<A, B>
typealias Tuple3<A, B, C> = TripleConfig<A, B, C>
typealias Tuple4<A, B, C, D> = QuadConfig<A, B, C, D>
typealias ah<A> = SingleConfig<A>
typealias ai<A, B> = PairConfig<A, B>
typealias aj<A, B, C> = TripleConfig<A, B, C>
typealias ak<A, B, C, D> = QuadConfig<A, B, C, D>
