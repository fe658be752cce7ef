/*
 * Holds one process-wide, insertion-ordered map from string keys to integers.
 */
package com.ss.android.ugc.aweme.familiar.f

import java.util.LinkedHashMap

object FamiliarStateRegistry {

    @JvmStatic
    val registry: MutableMap<String, Int> = LinkedHashMap()
}
