package com.bytedance.android.live.core.widget

import android.content.Context
import android.util.AttributeSet
import com.bytedance.lighten.loader.SmartImageView

/** The live room's image view (gift icons, avatars), loading through the app's image loader. */
open class HSImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartImageView(context, attrs)
