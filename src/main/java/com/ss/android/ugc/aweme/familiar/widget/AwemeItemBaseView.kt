/*
 * Abstract FrameLayout base for feed item views. Construction inflates the subclass's layout into
 * this view and then calls initViews. Callers then push state through bindParams or updateParams
 * and may attach a DataCenter. The m-prefixed fields hold the last bound VideoItemParams values
 * for subclasses and for isPromotionAweme.
 */
package com.ss.android.ugc.aweme.familiar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.commercialize.utils.AdUtils
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import org.json.JSONObject

abstract class AwemeItemBaseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    abstract fun getLayout(): Int

    abstract fun initViews()

    var mAweme: Aweme? = null

    var mEventType: String = ""

    var mRequestId: JSONObject? = null

    var mIsMyProfile: Boolean = false

    var mPageType: Int = 0

    var mDataCenter: DataCenter? = null

    abstract fun bindDataCenter(dataCenter: DataCenter)

    /**
     * Stays "click" until a bind supplies another value.
     */
    var mEnterMethodValue: String = "click"

    var mFragment: Fragment? = null

    var mAwemeFromPage: Int = 0

    var mIsFromPostList: Boolean = false

    /**
     * This runs before subclass property initializers, so getLayout and initViews must not rely on
     * fields declared in a subclass.
     */
    init {
        LayoutInflater.from(context).inflate(getLayout(), this)
        initViews()
    }

    /**
     * With a null params, every field keeps its previous value.
     */
    open fun bindParams(params: VideoItemParams?) {
        if (params != null) {
            mAweme = params.mAweme
            mPageType = params.mPageType
            mEventType = params.mEventType
            mRequestId = params.mRequestId
            mIsMyProfile = params.isMyProfile
            mEnterMethodValue = params.mEnterMethodValue
            mFragment = params.fragment
            mAwemeFromPage = params.mAwemeFromPage
            mIsFromPostList = params.isFromPostList
        }
    }

    /**
     * By default a full rebind; it is open so subclasses can refresh differently.
     */
    open fun updateParams(params: VideoItemParams?) {
        bindParams(params)
    }

    open fun isPromotionAweme(): Boolean {
        val magicMusic = AdUtils.isMagicMusic(mAweme)
        // Ads are excluded even when their music qualifies. A null mAweme is not treated as an ad,
        // so the result is then whatever isMagicMusic returns.
        return mAweme?.isAd != true && magicMusic
    }

    fun setDataCenter(dataCenter: DataCenter?) {
        // A null argument is ignored, so any earlier DataCenter stays and bindDataCenter is not
        // called.
        if (dataCenter == null) return
        mDataCenter = dataCenter
        bindDataCenter(dataCenter)
    }

}
