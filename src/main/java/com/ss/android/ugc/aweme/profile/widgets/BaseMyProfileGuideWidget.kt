package com.ss.android.ugc.aweme.profile.widgets

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.widget.Widget
import com.meituan.robust.ChangeQuickRedirect

/**
 * The guide area of my profile page, a widget loaded into the page: the guide view, and the host
 * that its listeners open pages from.
 */
abstract class BaseMyProfileGuideWidget : Widget() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    var guideView: View? = null

    /** The activity of the page (the widget's host is the page's fragment or an activity). */
    fun hostActivity(): Activity = (owner() as? Fragment)?.requireActivity() ?: owner() as Activity

    fun hostContext(): Context = context
}
