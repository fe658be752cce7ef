/*
 * Gives the Cache interface of the base package a one-letter name here.
 */
package com.bytedance.jedi.model.a

typealias c<K, V> = com.bytedance.jedi.model.base.Cache<K, V>
