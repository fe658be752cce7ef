/*
 * Forwards each ViewPager callback to the activity's shared ScrollSwitchStateManager, so observers
 * of its LiveData learn of scroll state and page changes. Each callback first offers the call to a
 * patch hook and returns early when the hook handles it. obtain is called on every callback and
 * returns the same instance for the activity.
 */
package com.ss.android.ugc.aweme.homepage.ui

import androidx.viewpager.widget.ViewPager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.activity.AmeSSActivity
import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager

class HomePageActivityPageChangeListener(private val activity: AmeSSActivity) : ViewPager.OnPageChangeListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 114776).isSupported) {
            return
        }
        // ViewPager calls this on the UI thread, which the manager's setValue requires.
        ScrollSwitchStateManager.obtain(activity).onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (PatchProxy.proxy(arrayOf(position, positionOffset, positionOffsetPixels), this, changeQuickRedirect, false, 114777).isSupported) {
            return
        }
        // The manager ignores the offsets, so this call does nothing beyond obtaining the
        // instance.
        ScrollSwitchStateManager.obtain(activity).onPageScrolled(position, positionOffset, positionOffsetPixels)
        // Runs on every scroll frame, so the decor view is set to the transparent color again and
        // again while the pager moves.
        activity.window.decorView.setBackgroundColor(activity.resources.getColor(R.color.Transparent))
    }

    override fun onPageSelected(position: Int) {
        if (PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 114778).isSupported) {
            return
        }
        ScrollSwitchStateManager.obtain(activity).onPageSelected(position)
    }
}
