/*
 * Returns a new empty ConcurrentHashMap on each invoke. ImShareHelper passes it to lazy so that
 * its contact cache is built only once.
 */
package com.ss.android.ugc.aweme.im

import com.ss.android.ugc.aweme.shortvideo.model.ImShareContactListStruct
import java.util.concurrent.ConcurrentHashMap

object ShareContactMapFactory : Function0<ConcurrentHashMap<String, ImShareContactListStruct>> {
    override fun invoke() = ConcurrentHashMap<String, ImShareContactListStruct>()
}
