/*
 * Builds an insertion-ordered map from each key of the given sticker map to a list that holds that
 * key's sticker only when InteractStickerValidator accepts it. The result is always a new
 * LinkedHashMap, which is empty for a null input.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.pathcheck.validation.InteractStickerValidator
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct

/**
 * 按键将有效贴纸分组
 */
object InteractStickerGrouper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun groupStickersByKey(
        stickerMap: Map<String, InteractStickerStruct>?
    ): LinkedHashMap<String, MutableList<InteractStickerStruct>> {
        val patchRedirect = com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.InteractStickerGrouper.changeQuickRedirect
        val createPatchRedirect = PatchProxy.proxy(arrayOf<Any?>(stickerMap), null as Any?, patchRedirect, true, 175769)
        if (createPatchRedirect.isSupported) {
            return createPatchRedirect.result as LinkedHashMap<String, MutableList<InteractStickerStruct>>
        }
        // Keys come out in the order the input map iterates them.
        val groupedMap = linkedMapOf<String, MutableList<InteractStickerStruct>>()
        if (stickerMap == null) {
            return groupedMap
        }
        for (st in stickerMap.keys) {
            // Every key gets an entry even when its sticker is rejected, so an invalid sticker
            // leaves an empty list instead of a missing key. Because map keys are distinct, each
            // list holds at most one sticker.
            if (groupedMap[st] == null) {
                groupedMap[st] = ArrayList()
            }
            val interactStickerStruct = stickerMap[st]
            if (InteractStickerValidator.isValid(interactStickerStruct)) {
                groupedMap[st]!!.add(interactStickerStruct!!)
            }
        }
        return groupedMap
    }
}
