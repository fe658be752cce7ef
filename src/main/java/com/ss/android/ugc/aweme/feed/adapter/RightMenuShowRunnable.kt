/*
 * When run, shows the holder's widget container at 0.8 scale around a pivot derived from fixed dp
 * sizes, and returns without doing anything if the container is null.
 */
package com.ss.android.ugc.aweme.feed.adapter

import android.view.View
import com.ss.android.ugc.aweme.base.utils.UnitUtils
import com.ss.android.ugc.aweme.discover.hotspot.utils.AnimationHelper

class RightMenuShowRunnable(private val holder: VideoViewHolder) : Runnable {

    override fun run() {
        val llRightMenu = holder.mWidgetContainer ?: return
        llRightMenu.visibility = View.VISIBLE
        llRightMenu.let { viewGroup ->
            viewGroup.pivotY = UnitUtils.dp2px(254.0) * 1.0f
            viewGroup.pivotX = UnitUtils.dp2px(61.0) * 0.5f
            viewGroup.scaleX = 0.8f
            viewGroup.scaleY = 0.8f
            // 1.25 is the inverse of the 0.8 scale above
            AnimationHelper.adjustForScale(viewGroup, 1.25f)
        }
    }
}
