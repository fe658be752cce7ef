package com.bytedance.android.livesdk.widget

import android.content.Context
import android.util.AttributeSet
import com.bytedance.android.live.core.widget.HSImageView

/** A user's head picture in the live room. */
class VHeadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HSImageView(context, attrs)
