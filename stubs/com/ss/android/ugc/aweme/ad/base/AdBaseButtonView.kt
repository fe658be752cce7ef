/*
 * Stand-in for the ad service's button widget (the ad SDK's AdBaseButtonView, an ad service that is
 * not rebuilt): a frame showing its subclass's layout over a rounded fill, for the ad it is handed.
 */
package com.ss.android.ugc.aweme.ad.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd

abstract class AdBaseButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /** The ad that the button is shown for; none leaves the button without an ad. */
    @JvmField
    var mAwemeRawAd: AwemeRawAd? = null

    init {
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)
    }

    internal abstract fun getLayoutId(): Int

    fun isAdAvailable(): Boolean = mAwemeRawAd != null

    /** The fill that the button shows until an ad gives its own. */
    fun setDefaultBackgroundColor(color: Int) {
        setRoundBackground(color, 0)
    }

    open fun setRoundBackground(backgroundColor: Int, buttonStyle: Int) {
        setBackgroundColor(backgroundColor)
    }

    open fun hasWebUrl(): Boolean = false
}
