package com.ss.android.ugc.aweme.profile.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.bytedance.ies.dmt.ui.widget.DmtTextView

/** A text button of the profile pages. */
class StatedButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        DmtTextView(context, attrs, defStyleAttr)
