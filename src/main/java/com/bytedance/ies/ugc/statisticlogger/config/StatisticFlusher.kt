/*
 * A single-method contract for flushing statistics; flush takes no arguments and returns nothing.
 */
package com.bytedance.ies.ugc.statisticlogger.config

interface StatisticFlusher {

    fun flush()

}
