package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.donation

import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.n

/** The donation sticker editor's state: [reset] is set anew each time the sticker is reset. */
data class EditDonationStickerState(val reset: n? = null) : JediState
