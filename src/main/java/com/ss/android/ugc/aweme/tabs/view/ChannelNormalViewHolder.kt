/*
 * Binds an Aweme to a grid cell that shows a cover sized to the video's aspect ratio, the author's
 * avatar, a like count, an optional description and an optional place label. bindData fills every
 * view and calls bindCover, refresh redraws only the cover, and bindLikeCount redraws only the
 * count; all of them read the Aweme held in mData. Tapping the cell hands the Aweme to the click
 * callback unless its status marks it deleted. Tapping the place label opens the place page with
 * the Aweme's poiStruct.
 */
package com.ss.android.ugc.aweme.tabs.view

import android.content.Intent
import android.graphics.Outline
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewOutlineProvider
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.ui.CircleImageView
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.base.utils.ScreenUtils
import com.ss.android.ugc.aweme.base.utils.UnitUtils
import com.ss.android.ugc.aweme.challenge.ChallengeClickCallback
import com.ss.android.ugc.aweme.feed.adapter.AbsCellViewHolder
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.i18n.CountFormatter
import com.ss.android.ugc.aweme.poi.ui.detail.PoiDetailActivity

class ChannelNormalViewHolder(itemView: View, @JvmField val clickListener: ChallengeClickCallback) : AbsCellViewHolder(itemView) {
    private var mLikeCount = itemView.findViewById<DmtTextView>(R.id.like_count)
    private var mAvatar = itemView.findViewById<CircleImageView>(R.id.avatar)
    private var mDesc = itemView.findViewById<DmtTextView>(R.id.desc)
    private var mChannelPoiLayout = itemView.findViewById<ChannelPoiLayout>(R.id.poi_layout)

    companion object

    /** Clips the cover to a rectangle with slightly rounded corners. */
    class RoundOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, UnitUtils.dp2px(2.0).toFloat())
        }
    }

    /**
     * Screen width minus 20 dp, halved, is the width each cover is sized against; for example, a
     * 1080 px screen at 3x density gives (1080 - 60) / 2 = 510.
     */
    private var coverWidth: Float = ((ScreenUtils.getScreenWidth(mContext) - UnitUtils.dp2px(20.0)) / 2).toFloat()

    init {
        // Assigns the inherited cover view before any bind or cover call reads it.
        mCoverView = itemView.findViewById(R.id.cover)
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                ClickAgent.onClick(view)
                val aweme = mData as Aweme
                // A deleted Aweme only shows a toast, and the click callback is not called.
                if (aweme.status != null && aweme.status.isDelete == true) {
                    ToastBuilder.makeText(itemView.context, R.string.aweme_deleted_tip).show()
                    return
                }
                clickListener?.onItemClick(itemView, aweme, "label")
            }
        })
        // The place label opens the place's page.
        mChannelPoiLayout.setOnClickListener { view ->
            ClickAgent.onClick(view)
            // mData is read at tap time, so the page opened belongs to whichever Aweme was bound
            // last.
            view.context.startActivity(Intent(view.context, PoiDetailActivity::class.java)
                    .putExtra("poi_struct", (mData as Aweme).poiStruct))
        }
    }

    override fun isCollapsed(): Boolean {
        return false
    }

    override fun refresh() {
        bindCover()
    }

    override fun bindData() {
        bindCover()

        // Outline clipping needs API 21, so on older devices the cover keeps square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mCoverView.outlineProvider = RoundOutlineProvider()
            mCoverView.clipToOutline = true
        }
        val aweme = mData as Aweme?
        val statistics = aweme?.statistics
        // A missing statistics object shows a count of 0.
        val likeCount = if (statistics != null) statistics.diggCount else 0L
        mLikeCount.text = CountFormatter.formatCount(likeCount)

        val url = aweme?.author?.avatarThumb
        mAvatar.bindUrlModel(url)
        RemoteImageLoader.loadImage(mAvatar as RemoteImageView, url, mAvatar.controllerListener)

        val desc = aweme?.desc
        // A null or empty description hides the text view, so no blank line takes up space.
        if (TextUtils.isEmpty(desc)) {
            mDesc.visibility = View.GONE
        } else {
            mDesc.visibility = View.VISIBLE
            mDesc.text = desc
        }

        val poiStruct = aweme?.poiStruct
        // The place label is hidden when the Aweme has no place and shown again on the next bind
        // that has one.
        if (poiStruct == null) {
            mChannelPoiLayout.visibility = View.GONE
        } else {
            mChannelPoiLayout.visibility = View.VISIBLE
            mChannelPoiLayout.setData(poiStruct)
        }
    }

    override fun isValidVideo(video: Video?, url: String?): Boolean {
        return false
    }

    override fun onSelectionChanged(bool: Boolean) {
    }

    override fun getAid(): String {
        return (mData as Aweme).aid
    }

    override fun onScale(v: Float) {
    }

    override fun bindLikeCount() {
        val aweme = mData as Aweme?
        val likeCount = aweme?.statistics?.diggCount ?: 0L
        // Unlike bindData, this uses formatUpdatedCount for the refreshed number.
        mLikeCount.text = CountFormatter.formatUpdatedCount(likeCount)
    }

    override fun bindCover() {
        // Before any data is bound, the cover is left untouched.
        if (mData == null) {
            return
        }
        val video = (mData as Aweme).video
        // With no video, the cover keeps its previous height and image.
        if (video != null) {
            // The ratio is height over width, so a 720x1280 video gives about 1.78 and a 510 px
            // wide cover becomes 906 px tall. A zero width falls back to a square.
            val wh = if (video.width != 0) video.height * 1.0f / video.width else 1.0f
            val lp = mCoverView.layoutParams
            lp.height = (coverWidth * wh).toInt()
            mCoverView.layoutParams = lp
            val urlModel = video.cover
            // The placeholder is used when there is no first URL that can be loaded.
            if (urlModel == null || urlModel.urlList == null || urlModel.urlList.size == 0 || TextUtils.isEmpty(urlModel.urlList[0])) {
                mCoverView.setImageResource(R.drawable.cover_placeholder)
            } else {
                loadCover(urlModel, "ChannelNormalViewHolder")
            }
        }
    }
}
