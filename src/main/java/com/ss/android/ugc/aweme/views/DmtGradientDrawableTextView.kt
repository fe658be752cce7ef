package com.ss.android.ugc.aweme.views

import android.content.Context
import android.util.AttributeSet
import com.bytedance.ies.dmt.ui.widget.DmtTextView

/** A label text view drawn over a gradient background (one of TagLayout's label kinds). */
open class DmtGradientDrawableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    DmtTextView(context, attrs, defStyleAttr)
