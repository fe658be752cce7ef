/*
 * Holds a string-to-int map and an atomic counter starting at 1.
 */
package com.bytedance.domino.b

import java.util.concurrent.atomic.AtomicInteger

class IdRegistry {
    private val ids = mutableMapOf<String, Int>()
    private val counter = AtomicInteger(1)
}
