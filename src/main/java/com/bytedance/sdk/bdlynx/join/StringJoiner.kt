/*
 * Concatenates the list items in order; reduce throws on an empty list.
 */
package com.bytedance.sdk.bdlynx.join

internal object StringJoiner : (List<String>) -> String {
    override fun invoke(list: List<String>): String = list.reduce { acc, s -> acc + s }
}
