package com.ss.android.ugc.aweme.sticker.view.internal.pager.adapter

import android.view.View
import android.view.ViewGroup

/** The row of an item type that no registered holder takes: it shows nothing. */
class HeaderModel(parent: ViewGroup) : BaseStickerViewHolder<Any?>(View(parent.context))
