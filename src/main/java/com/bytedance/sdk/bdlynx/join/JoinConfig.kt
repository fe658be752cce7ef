/*
 * Holds the strings to join and the joining function, which concatenates by default.
 */
package com.bytedance.sdk.bdlynx.join

class JoinConfig {
    var items: List<String> = mutableListOf()
    var joiner: (List<String>) -> String = StringJoiner
}
