/*
 * Declares the operations a detail-feed implementation must provide: Aweme lookup and update,
 * fragment, dialog and view setup, and a set of boolean state queries. DetailFeedService gets one
 * implementation and forwards a subset of these calls to it.
 */
package com.ss.android.ugc.aweme

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.ai.FeatureGate
import com.ss.android.ugc.aweme.detail.model.BatchDetailList
import com.ss.android.ugc.aweme.feed.model.Aweme

interface DetailFeedApi{

    @Throws(Exception::class)
    fun getBatchDetailList(awemeIds: String?, from: String?, extra: String?): BatchDetailList?

    @Throws(Exception::class)
    fun getAweme(videoId: String?, from: String?): Aweme?

    fun clearAweme(videoId: String?)

    fun preloadAweme(aid: String?)

    /**
     * Declared non-null, so implementations must always return a fragment, even though
     * DetailFeedService widens the result.
     */
    fun newDetailFragment(aid: String, id: Long, from: String?, isProfile: Boolean): Fragment

    fun createPresenter(activity: FragmentActivity): FeatureGate

    fun showDialog(
            fm: FragmentManager,
            containerId: String?,
            callback: () -> Unit)

    fun updateAweme(eventType: String?, enterFrom: String?, aweme: Aweme?)

    fun checkDetailState(hasVideo: Int?, dismissAfterPlay: Boolean?, state: Int?, verify: Boolean?): Boolean

    fun isDetailAvailable(): Boolean

    fun isFeedLoaded(): Boolean

    fun isInFeed(): Boolean

    fun isPlayerReady(): Boolean

    fun isVideoMuted(): Boolean

    fun isPlaying(): Boolean

    fun initDetailView(activity: Activity, savedInstanceState: Bundle?, contentView: View)
}
