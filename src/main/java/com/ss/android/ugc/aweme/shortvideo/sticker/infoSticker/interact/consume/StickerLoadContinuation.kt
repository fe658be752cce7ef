/*
 * Runs after the sticker list task finishes and passes the loaded list to the loader to be shown,
 * creating the loader's sticker container first when it is needed.
 */
package com.ss.android.ugc.aweme.shortvideo.sticker.infoSticker.interact.consume

import bolts.Continuation
import bolts.Task
import com.bytedance.common.utility.collection.CollectionUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct

/**
 * 加载完成后展示贴纸；容器尚未创建时，只有结果非空才先创建容器。
 */
class StickerLoadContinuation(private val loader: InteractStickerLoader) :
    Continuation<ArrayList<InteractStickerStruct>, Any?> {

    override fun then(task: Task<ArrayList<InteractStickerStruct>>): Any? {
        if (PatchProxy.proxy(arrayOf(task), this, quickRedirect, false, 179213).isSupported) {
            return Unit
        }
        val result = task.result
        // A second proxy check, against the loader's own redirect, can also end the work here
        // before any container logic runs.
        if (PatchProxy.proxy(
                arrayOf(result), loader, InteractStickerLoader.quickRedirect, false,
                179221
            ).isSupported
        ) {
            return Unit
        }
        when {
            loader.stickerContainer != null -> loader.showStickers(result)
            !CollectionUtils.isEmpty(result) -> {
                loader.initStickerContainer()
                loader.showStickers(result)
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
