package com.bytedance.jedi.arch.ext.list

import com.bytedance.jedi.arch.JediArchOwner
import com.bytedance.jedi.arch.internal.defaultConfigValue

typealias IsEmpty = BoolState

fun <T> defaultRefreshStrategy() = MetricsReporter.defaultRefreshStrategy<T>()

fun <T> defaultLoadMoreStrategy() = MetricsReporter.defaultLoadMoreStrategy<T>()

/** The owner's default for whether subscriptions skip re-delivering a value on restart. */
fun JediArchOwner<*>.uniqueOnlyGlobal(): Boolean = defaultConfigValue()
