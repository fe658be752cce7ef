package com.bytedance.jedi.model.strategy

/**
 * How a change of (key [K], value [V]) in one data source updates the entries (key [K1], value
 * [V1]) of another. A null merge result leaves the target entry as it is.
 */
sealed class MergeStrategy<K, V, K1, V1> {
    /** The change maps to one target key; the target's value there is combined with it. */
    abstract class PairMergeStrategy<K, V, K1, V1> : MergeStrategy<K, V, K1, V1>() {
        abstract fun transform(key: K, value: V): K1

        abstract fun combine(key: K, value: V, current: V1): V1
    }

    /** Every target entry that [compare] matches with the changed value is merged with it. */
    abstract class CompareMergeStrategy<K, V, K1, V1> : MergeStrategy<K, V, K1, V1>() {
        abstract fun compare(value: V & Any, current: V1 & Any): Boolean

        abstract fun merge(value: V & Any, current: V1 & Any): V1
    }

    /** The changed value (e.g. a list) expands to several target entries, each merged in turn. */
    abstract class ListMergeStrategy<K, V, K1, V1> : MergeStrategy<K, V, K1, V1>() {
        abstract fun expand(value: V): Iterable<Pair<K1, V1>>

        abstract fun merge(value: V1, current: V1?): V1?
    }
}
