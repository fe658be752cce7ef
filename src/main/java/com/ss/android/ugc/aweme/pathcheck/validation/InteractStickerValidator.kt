package com.ss.android.ugc.aweme.pathcheck.validation

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct

/** Checks the interactive stickers (votes) that come with a video before they are shown. */
object InteractStickerValidator {
    /** A sticker missing from the video's map is not shown. */
    @JvmStatic
    fun isValid(struct: InteractStickerStruct?): Boolean = struct != null
}
