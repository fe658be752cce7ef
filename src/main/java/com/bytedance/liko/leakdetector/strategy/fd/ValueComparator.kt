package com.bytedance.liko.leakdetector.strategy.fd

// Orders keys by descending count; keys without a count are treated as 0.
class ValueComparator<T>(private val counts: Map<String, Int>):Comparator<T> {
    /**
     * Operands are swapped for descending order: counts a=3, b=1 puts "a" before "b".
     */
    override fun compare(o1: T, o2: T): Int {
        val a=counts[o2 as String?]?:0
        val b=counts[(o1 as String?)]?:0
        return a.compareTo(b)
    }

}
