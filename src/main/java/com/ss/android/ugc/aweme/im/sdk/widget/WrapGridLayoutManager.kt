package com.ss.android.ugc.aweme.im.sdk.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** A grid of spanCount columns whose height wraps its rows (a grid inside the chat's panels). */
class WrapGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount)
