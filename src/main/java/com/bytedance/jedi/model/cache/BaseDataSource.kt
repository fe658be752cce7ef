package com.bytedance.jedi.model.cache

import com.bytedance.jedi.model.point.Record
import io.reactivex.Observable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

abstract class BaseDataSource<K, V>(point: Record<Pair<K, V>>) : DataSource<K, V> {

    /**
     * Held weakly so this source does not keep its point alive; getPoint returns null once the
     * point is collected.
     */
    private val pointRef = WeakReference<Record<Pair<K, V>>>(point)

    final override fun getPoint(): Record<Pair<K, V>>? {
        return pointRef.get()
    }

    protected companion object {

        /**
         * batch为true时按key节流，并以100ms为窗口批量发射非空列表；否则每条数据单独包装成列表发射
         */
        @JvmStatic
        protected fun <K, V> Observable<Pair<K, V>>.batchEmit(batch: Boolean): Observable<List<Pair<K, V>>> {
            val obs: Observable<List<Pair<K, V>>>
            if (batch) {
                // Serialized because the merged per-key throttled streams may emit from different
                // scheduler threads.
                // Per key only the last value in each 100 ms window survives, so bursts on one key
                // collapse to one pair.
                val bridge = groupBy { it.first }.flatMap { it.throttleLast(100, TimeUnit.MILLISECONDS) }.serialize()
                // Empty windows are dropped, so subscribers only ever see non-empty lists.
                obs = bridge.buffer(100, TimeUnit.MILLISECONDS).filter { it.size > 0 }
            } else {
                obs = map { listOf(it) }
            }
            return obs
        }
    }
}
