/*
 * Pushes a traced event's record from one data source into another under a merge strategy, and
 * emits only the target entries that actually change. TraceFlow chooses the pipeline by strategy
 * kind. A list strategy goes through ListTransformer, which expands one value into target
 * key/value pairs and merges each one with that key's current item. Pair and compare strategies go
 * through MergeTransformer. Each merge result is compared with the current value, and unchanged
 * results are carried as a null value and filtered out before TraceResolver sees them. equalsDeep
 * supplies the structural comparison for MergeTransformer.
 */
package com.bytedance.jedi.model.merge

import com.bytedance.jedi.model.cache.DataSource
import com.bytedance.jedi.model.cache.SourceItem
import com.bytedance.jedi.model.strategy.MergeStrategy
import com.bytedance.jedi.model.trace.EventSource
import com.bytedance.jedi.model.trace.TraceResult.TraceResolver
import com.bytedance.jedi.model.trace.TraceSink
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.flatMapIterable

class ModelMerger<K, V, K1, V1>(
  val from: DataSource<K, V>,
  val to: DataSource<K1, V1>,
  val strategy: MergeStrategy<K, V, K1, V1>
) {

  // <KeyType, ValueType>
  private class MergeTransformer<K, V, K1, V1>(
    val to: DataSource<K1, V1>,
    val mergeStrategy: MergeStrategy<K, V, K1, V1>
  ) : ObservableTransformer<Pair<K, V>, Pair<K1, V1>> {

    /**
     * Each source pair fans out into zero or more candidate updates. A candidate whose second is
     * null means the merge changed nothing, so it is dropped here. That is why the cast to
     * non-null V1 pairs holds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(upstream: Observable<Pair<K, V>>): ObservableSource<Pair<K1, V1>> {
      // Pairs with a null value are dropped, so the rest can be treated as non-null
      return upstream.flatMap(PairFlatMapper())
        .filter(NonNullValueFilter) as ObservableSource<Pair<K1, V1>>
    }

    object NonNullValueFilter : Predicate<Pair<*, *>> {
      override fun test(t: Pair<*, *>): Boolean {
        return t.second != null
      }
    }


    inner class PairFlatMapper : Function<Pair<K, V>, ObservableSource<Pair<K1, V1?>>> {
      override fun apply(t: Pair<K, V>): ObservableSource<Pair<K1, V1?>> {
        // A pair strategy maps the source key to one target key and merges with that key's current
        // value. A compare strategy scans every target entry and merges into each one that compare
        // accepts. Any other strategy throws, and TraceFlow's error handlers turn that into an
        // empty result for the event.
        return when (mergeStrategy) {
          is MergeStrategy.PairMergeStrategy -> {
            // transform gives the target key, and every item that observeKey emits for that key is
            // paired and merged with the source pair.
            Observable.just(mergeStrategy.transform(t.first, t.second))
              .flatMap(KeyedFlatMapper())
              .map(MergeMapper(t.first, t.second))
          }

          is MergeStrategy.CompareMergeStrategy -> {
            // Each collection that observeAll emits is flattened, so every current target entry is
            // tested against the source value.
            to.observeAll()
              .flatMapIterable()
              .filter(ComparePredicate(t.second))
              .map(MergeCombiner(t.second))
          }
          else -> {
            throw RuntimeException()
          }
        }
      }

      // K1 => <K1, V1>
      inner class KeyedFlatMapper : Function<K1, ObservableSource<Pair<K1, V1>>> {
        override fun apply(t: K1 & Any): ObservableSource<Pair<K1, V1>> {
          return to.observeKey(t)
            .map(PairWithValue(t))
        }
      }

      inner class PairWithValue(
        private val key: K1
      ) : Function<SourceItem<K1, V1>, Pair<K1, V1>> {
        override fun apply(t: SourceItem<K1, V1>): Pair<K1, V1> {
          // value() is passed on through an unchecked cast, so whatever the target currently holds
          // reaches combine unchanged.
          return Pair(key, t.value() as V1)
        }
      }

      inner class MergeMapper(
        private val key: K,
        private val value: V
      ) : Function<Pair<K1, V1>, Pair<K1, V1?>> {

        override fun apply(t: Pair<K1, V1>): Pair<K1, V1?> {
          // A merged value that deep-equals the current one becomes null, which marks "no change".
          // For example, current [1, 2] merged to a new [1, 2] becomes null and is dropped.
          val merged = (mergeStrategy as MergeStrategy.PairMergeStrategy).combine(key, value, t.second)

          return Pair(
            t.first, if (equalsDeep(merged, t.second)) {
              null
            } else {
              merged
            }
          )
        }

      }

      inner class ComparePredicate(private val b: V) : Predicate<Pair<K1, V1>> {
        override fun test(t: Pair<K1, V1>): Boolean {
          val cur = t.second
          // A null on either side never matches. This guarantees that the non-null assertions in
          // MergeCombiner only ever see values that passed this check.
          return if (b != null && cur != null) {
            (mergeStrategy as MergeStrategy.CompareMergeStrategy).compare(b, cur)
          } else {
            false
          }
        }
      }

      inner class MergeCombiner(private val b: V) : Function<Pair<K1, V1>, Pair<K1, V1?>> {
        override fun apply(t: Pair<K1, V1>): Pair<K1, V1?> {
          val merged = (mergeStrategy as MergeStrategy.CompareMergeStrategy).merge(b!!, t.second!!)
          return Pair(
            t.first, if (equalsDeep(merged, t.second)) {
              null
            } else {
              merged
            }
          )
        }
      }
    }

  }

  // <ValueType>
  private class ListTransformer<V, K1, V1>(
    val to: DataSource<K1, V1>,
    val mergeStrategy: MergeStrategy<*, V, K1, V1>
  ) : ObservableTransformer<V, Pair<K1, V1>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(upstream: Observable<V>): ObservableSource<Pair<K1, V1>> {

      // Only list strategies are accepted. The check also smart-casts mergeStrategy so that expand
      // can be called below.
      if (mergeStrategy !is MergeStrategy.ListMergeStrategy) {
        throw RuntimeException()
      }

      return upstream
        .flatMapIterable {
          mergeStrategy.expand(it)
        }
        .flatMap(PairMapper()) as ObservableSource<Pair<K1, V1>>
    }

    object NonNullResultFilter : Predicate<Pair<*, *>> {
      override fun test(t: Pair<*, *>): Boolean {
        return t.second != null
      }
    }

    inner class PairMapper : Function<Pair<K1, V1>, ObservableSource<Pair<K1, V1?>>> {

      override fun apply(t: Pair<K1, V1>): ObservableSource<Pair<K1, V1?>> {

        val (key, value) = t

        // Unchanged results are removed right here, per key, rather than at the end of the chain.
        return to.observeKey(key)
          .map(ValueMerger(value, key))
          .filter(NonNullResultFilter)
      }

      inner class ValueMerger(
        private val value: V1,
        private val key: K1
      ) : Function<SourceItem<K1, V1>, Pair<K1, V1?>> {
        override fun apply(t: SourceItem<K1, V1>): Pair<K1, V1?> {

          val cur = t.value()

          val result = (mergeStrategy as MergeStrategy.ListMergeStrategy).merge(value, cur)

          // Here the comparison is plain ==, so lists and maps compare by content and arrays
          // compare by reference.
          return Pair(key, if (cur == result) {
            null
          } else {
            result
          })
        }
      }
    }
  }

  class TraceFlow<K, V, K1, V1>(
    private val merger: ModelMerger<K, V, K1, V1>
  ) : Function<EventSource, ObservableSource<Any?>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(traceable: EventSource): ObservableSource<Any?> {
      // For list strategies the record is treated as a pair whose second is the value to expand. A
      // null second yields an empty stream. Other strategies cast the record straight to Pair<K,
      // V>.
      val result = if (merger.strategy is MergeStrategy.ListMergeStrategy) {
        Observable.just(traceable.record())
          .filter(NonNullPairFilter)
          .map(SecondSelector)
          .compose(ListTransformer<Any?, K1, V1>(merger.to, merger.strategy as MergeStrategy<*, Any?, K1, V1>))
      } else {
        Observable.just(traceable.record() as Pair<K, V>)
          .compose(MergeTransformer(merger.to, merger.strategy))
      }

      // Each change is resolved together with its event. Any error is printed and then replaced by
      // an empty stream, so a failing merge ends only this event's flow and never reaches the
      // subscriber as an error.
      return result
        .map(TraceResultMapper(traceable))
        .doOnError(ErrorPrinter)
        .onExceptionResumeNext(Observable.empty())
        .onErrorResumeNext(Observable.empty())
    }

    object NonNullPairFilter : Predicate<Pair<*, *>> {
      override fun test(t: Pair<*, *>): Boolean {
        return t.second != null
      }
    }

    object SecondSelector : Function<Pair<*, *>, Any?> {
      override fun apply(t: Pair<*, *>): Any? {
        return t.second
      }
    }

    class TraceResultMapper(private val traceable: EventSource) : Function<Pair<*, *>, Any?> {
      override fun apply(t: Pair<*, *>): Any? {
        return TraceResolver.resolve(t, traceable)
      }
    }

    object ErrorPrinter : Consumer<Throwable> {
      override fun accept(t: Throwable?) {
        t?.printStackTrace()
      }
    }
  }

  class TraceableConsumer(
    private val merger: ModelMerger<*, *, *, *>
  ) : Consumer<EventSource> {
    /**
     * Only targets that implement TraceSink receive the event; any other target ignores it.
     */
    override fun accept(t: EventSource) {
      (merger.to as? TraceSink)?.trace(t)
    }
  }

  class ChangedTraceablePredicate(
    private val merger: ModelMerger<*, *, *, *>
  ) : Predicate<EventSource> {
    override fun test(t: EventSource): Boolean {
      // The predicate passes only when the target has a point and the event does not match it. A
      // null point always rejects the event.
      val last = merger.to.getPoint()
      return last != null && !t.matches(last)
    }
  }

  companion object {
    // Structural equality that recurses into lists, arrays and maps;
    // the same container instance is never reported as equal to itself
    fun <T> equalsDeep(a: T?, b: T?): Boolean {
      // Both null gives true. One list instance compared with itself gives false, so a combine
      // that returns the current list object counts as a change.
      if (a === b) {
        return a !is Collection<*> && a !is Map<*, *> && a !is Array<*>
      }

      // A size of 2 means both values are non-null. With exactly one null, every typed branch is
      // skipped and the final == returns false.
      val notNullList = listOfNotNull(a, b)

      // A SyncComparable on the left decides equality through its own syncEquals, ahead of every
      // structural check.
      if (notNullList.size == 2 && a is SyncComparable<*>) {
        @Suppress("UNCHECKED_CAST")
        a as SyncComparable<Any?>
        return a.syncEquals(b)
      }

      // Sizes are checked before walking, and elements are compared recursively. For example, [1,
      // [2]] against [1, [2]] is true, while [1] against [1, 2] fails on size.
      if (notNullList.size == 2 && a is List<*>) {
        val aList = a.listIterator()
        val bList = (b as List<*>).listIterator()
        if (a.size != b.size) {
          return false
        }
        while (aList.hasNext() && bList.hasNext()) {
          val eA = aList.next()
          val eB = bList.next()
          if (!equalsDeep(eA, eB)) {
            return false
          }
        }
        return true
      }

      if (notNullList.size == 2 && a is Array<*>) {
        val aList = a.iterator()
        val bList = (b as Array<*>).iterator()
        if (a.size != b.size) {
          return false
        }
        while (aList.hasNext() && bList.hasNext()) {
          val eA = aList.next()
          val eB = bList.next()
          if (!equalsDeep(eA, eB)) {
            return false
          }
        }
        return true
      }

      // Maps are equal when they have the same size and each key of a is present in b with a
      // deep-equal value. For example, {x: null} against {y: null} fails because of containsKey,
      // not the value.
      if (notNullList.size == 2 && a is Map<*, *>) {
        @Suppress("UNCHECKED_CAST")
        a as Map<Any?, Any?>
        @Suppress("UNCHECKED_CAST")
        b as Map<Any?, Any?>

        if (a.size != b.size) {
          return false
        }

        val iterator = a.iterator()
        while (iterator.hasNext()) {
          val aEntry = iterator.next()
          val key = aEntry.key
          val value = aEntry.value

          if (!b.containsKey(key)) {
            return false
          } else {
            val bValue = b[key]
            if (!equalsDeep(value, bValue)) {
              return false
            }
          }
        }
        return true
      }

      // For plain values this falls back to b's own equals, since b is non-null here whenever a
      // is.
      return b == a
    }
  }
}
