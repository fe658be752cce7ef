/*
 * Feed ad button view built on AdBaseButtonView. The constructor sets a default background color
 * from a color resource, setRoundBackground replaces the background with a rounded solid drawable,
 * and hasWebUrl reports whether the bound ad has a usable web URL. setRoundBackground, hasWebUrl
 * and setLabelVisibility each ask PatchProxy first, and return its result when the call is
 * reported as supported.
 */
package com.ss.android.ugc.aweme.ad.feed.button.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.ad.base.AdBaseButtonView

public class FeedAdButtonView : AdBaseButtonView {
    public companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    public override fun setRoundBackground(backgroundColor: Int, buttonStyle: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(backgroundColor, 0), this, changeQuickRedirect, false, 52221).isSupported) {
            return
        }
        // The corner radius comes from a dimension resource in whole pixels; buttonStyle has no
        // effect on the drawable.
        val drawable = GradientDrawable().apply {
                setCornerRadius(resources.getDimensionPixelOffset(2131427742).toFloat())
                setColor(backgroundColor)
            }
        this.setBackground(drawable)
    }

    public override fun hasWebUrl(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 52226)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // False when the ad is unavailable, when mAwemeRawAd or its webUrl is null, or when the
        // URL is empty.
        return isAdAvailable() && mAwemeRawAd?.webUrl?.let { 
            it.length > 0
        } ?: false
    }

    @JvmOverloads
    public constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        this.setDefaultBackgroundColor(ContextCompat.getColor(context, 2131625812))
    }

    internal override fun getLayoutId(): Int {
        return 2131691219
    }

    /**
     * Changes the visibility of this whole view, not of a child label.
     */
    internal fun setLabelVisibility(visibility: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(visibility), this, changeQuickRedirect, false, 52225).isSupported) {
            return
        }
        this.setVisibility(visibility)
    }
}
