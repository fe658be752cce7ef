package com.ss.android.ugc.aweme.views

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The pager of tabbed pages (the cover library's tabs). It lays its pages out as a ViewPager does,
 * in the adapter's order; the tab layout set up with it follows the same order.
 */
class RtlViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs)
