/*
 * Supplies fixed sticker bounds by packing the four edges given at construction into a new
 * BoundsProvider.Config on each buildConfig call, unless the patch proxy supplies the config
 * instead.
 */
package com.ss.android.ugc.aweme.shortvideo.sticker.infoSticker.interact.consume.bounds

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.sticker.bounds.BoundsProvider

/**
 *   提供贴纸的边界限制
 */
class StickerBoundsProvider constructor(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int
) : BoundsProvider {

    override fun buildConfig(): BoundsProvider.Config {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 179260)
        if (result.isSupported) {
            return result.result as BoundsProvider.Config
        }
        // Config takes left and top in its constructor, so right and bottom are set on the new
        // object afterwards.
        return BoundsProvider.Config(left, top).also {
            it.right = right
            it.bottom = bottom
        }
    }

    companion object {

        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
