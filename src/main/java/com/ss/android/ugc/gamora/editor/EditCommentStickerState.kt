package com.ss.android.ugc.gamora.editor

import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.n

/** The comment sticker editor's state: [reset] is set anew each time the comment is reset. */
data class EditCommentStickerState(val reset: n? = null) : JediState
