package com.ss.android.ugc.aweme.views

/** The image view that mirrors in right-to-left layouts, under the name the notification lists use. */
typealias AutoRTLImageView = com.bytedance.ies.dmt.ui.widget.AutoRTLImageView
