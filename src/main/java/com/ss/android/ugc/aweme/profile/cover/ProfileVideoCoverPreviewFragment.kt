/*
 * Shows a profile cover video in a full-screen bottom sheet, passing launch arguments into the
 * shared view model and sizing the player views to the screen. readArguments fills the fields
 * first. setupWidgets then adds the player and function-layer widgets and, unless previewType is
 * 1, the seek widget, the bottom sheet and the screen and rotate helpers. onPreInit seeds
 * viewModel and subscribes to it, so later cover, config or landscape changes re-run resizing and
 * rotation. onResume and onPause time each visible stretch, and the time is logged for previewType
 * 3.
 */
package com.ss.android.ugc.aweme.profile.cover

import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.bytedance.common.utility.UIUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.adaptation.AdaptationUtils
import com.ss.android.ugc.aweme.app.util.LandscapeChecker
import com.ss.android.ugc.aweme.base.activity.AmeSSActivity
import com.ss.android.ugc.aweme.base.utils.ScreenUtils
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.longvideo.api.abs.LongVideoScreenHelper
import com.ss.android.ugc.aweme.longvideo.api.abs.RotateHelper
import com.ss.android.ugc.aweme.longvideo.api.service.ILongVideoService
import com.ss.android.ugc.aweme.longvideo.model.VideoSize
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileCoverConfig
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileCoverPreviewState
import com.ss.android.ugc.aweme.profile.cover.viewmodel.VideoAction
import com.ss.android.ugc.aweme.profile.cover.widget.VideoFunctionLayerWidget
import com.ss.android.ugc.aweme.profile.cover.widget.VideoPlayerWidget
import com.ss.android.ugc.aweme.profile.cover.widget.VideoSeekContainerWidget

class ProfileVideoCoverPreviewFragment : ProfileCoverPreviewFragment() {

    /**
     * Launch settings copied from the fragment arguments in readArguments; the MAX_VALUE loop
     * defaults stay unless the arguments supply a value.
     */
    private var videoId: String = ""
    private var initialStartTime: Long = 0
    private var autoPlay: Boolean = true
    private var loopTimes: Int = Integer.MAX_VALUE
    private var loopDuration: Long = Long.MAX_VALUE
    /**
     * Obtained once when the fragment is constructed; its resizeVideoHelper does all the video
     * sizing in getVideoSize, initVideoHelpers and onPreInit.
     */
    val longVideoService = ILongVideoService.getInstance()
    /**
     * Set only in initVideoHelpers, so it stays null when previewType is 1 or when activity or
     * container is null at that point.
     */
    var screenHelper: LongVideoScreenHelper? = null
    var coverVideo: Video? = null
    /**
     * Read only by getCoverTranslationY, which runs only for previewType 1.
     */
    var videoOffset: Int = 0
    var authorId: String? = null
    /**
     * Stamped in onResume; onPause subtracts it from the current time to get watchDuration.
     */
    private var resumeTime: Long = 0
    var watchDuration: Long = 0
    /**
     * Null in previewType 1 mode, so the rotate and configuration calls made through ?. do nothing
     * there.
     */
    var rotateHelper: RotateHelper? = null


    /**
     * Looks up the platform's navigation_bar_height dimension by name; initBottomSheetBehavior
     * adds it to the sheet's peek height.
     */
    private fun getNavigationBarHeight(): Int {
        // Every method opens this way: when PatchProxy reports support for this method's id, the
        // call goes to accessDispatch, its result is returned and the body below is skipped.
        return if (PatchProxy.isSupport(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                155820
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                155820
            ) as Int
        } else {
            val resources: Resources = getResources()
            resources.getDimensionPixelSize(
                resources.getIdentifier(
                    "navigation_bar_height",
                    "dimen",
                    "android"
                )
            )
        }
    }

    override fun readArguments() {
        if (PatchProxy.isSupport(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                155823
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                155823
            )
            return
        }
        super.readArguments()
        this.coverVideo =
            this.arguments?.getSerializable("key_video_cover") as Video
        // Each ?: fallback applies only when arguments is null; when the bundle exists but lacks a
        // key, the getter's own default is used (null for key_video_id, which then becomes "").
        this.videoId = this.arguments?.getString("key_video_id") ?: ""
        this.videoOffset = this.arguments?.getInt("key_video_offset") ?: 0
        this.initialStartTime = this.arguments?.getLong("key_initial_start_time", 0L) ?: 0
        this.autoPlay = this.arguments?.getBoolean("key_auto_play", true) ?: true
        this.loopTimes = this.arguments?.getInt("key_loop_times", Integer.MAX_VALUE)
            ?: Integer.MAX_VALUE
        this.loopDuration = this.arguments?.getLong("key_loop_duration", Long.MAX_VALUE)
            ?: Long.MAX_VALUE
        this.authorId = this.arguments?.getString("key_author_id")

    }

    override fun setupWidgets() {
        if (PatchProxy.isSupport(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                155815
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                155815
            )
            return
        }
        super.setupWidgets()
        // The player and function-layer widgets are added in every preview type; only the seek bar
        // and playlist depend on previewType.
        this.widgetManager?.addWidget(
            (R.id.cover_preview_container),
            (VideoPlayerWidget())
        )
        this.widgetManager?.addWidget(
            (R.id.functional_layer_container),
            (VideoFunctionLayerWidget())
        )
        // For previewType 1 no seek widget is added, the playlist is hidden and the helpers are
        // never created.
        if (this.previewType != 1) {
            this.widgetManager?.addWidget(
                (R.id.player_seek_container),
                (VideoSeekContainerWidget())
            )
            this.view?.findViewById<FrameLayout>(R.id.playList)?.visibility = View.VISIBLE
            initVideoHelpers()

        } else {
            this.view?.findViewById<FrameLayout>(R.id.playList)?.visibility = View.GONE
        }
    }

    private fun initVideoHelpers() {
        if (PatchProxy.isSupport(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                155818
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                155818
            )
            return
        }
        // The bottom sheet behavior is installed before the views are sized and the helpers are
        // created.
        initBottomSheetBehavior()
        (getVideoSize()).let {
            this.activity?.let { activity ->
                this.container?.let { container ->
                    this.screenHelper = this.longVideoService.createLongVideoScreenHelper(activity, container, requireView().findViewById<FrameLayout>(R.id.player_seek_container))
                }
            }
            // Passes false in the position where onPreInit passes videoPlayConfig.isLandscape.
            this.longVideoService.resizeVideoHelper.resizeVideo((this.requireView().findViewById<FrameLayout>(R.id.cover_preview_container)), (this.requireView().findViewById<FrameLayout>(R.id.functional_layer_container)), this.coverVideo, it, false)
            // The cast requires the host activity to be an AmeSSActivity.
            this.rotateHelper = this.longVideoService.createRotateHelper((this.activity as AmeSSActivity), this.coverVideo)
            this.rotateHelper?.setListener(ProfileVideoRotateCallback(this, it))
        }
    }

    private fun initBottomSheetBehavior() {
        if (PatchProxy.isSupport(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                155819
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                155819
            )
            return
        }
        // A hideable sheet that skips the collapsed state and starts expanded;
        // ProfileVideoCoverSheetCallback gets both the fragment and this behavior.
        val bottomSheetBehavior = BottomSheetBehavior<FrameLayout>().apply {
            setBottomSheetCallback(ProfileVideoCoverSheetCallback(
                this@ProfileVideoCoverPreviewFragment,
                this
            ))
            isHideable = true
            // The peek height is larger than the screen height: e.g. screen 1920 + navigation bar
            // 126 = 2046 px in landscape, with the adaptation height added on top in portrait.
            peekHeight = if (!LandscapeChecker.isLandscape(activity)) {
                (ScreenUtils.getScreenHeight(activity) + getNavigationBarHeight() + AdaptationUtils.getAdaptationHeight(activity))
            } else {
                (ScreenUtils.getScreenHeight(activity) + getNavigationBarHeight())
            }
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        // The behavior takes effect through the CoordinatorLayout params of the cover_bottom_sheet
        // view.
        val layoutParams =
            this.view?.findViewById<FrameLayout>(R.id.cover_bottom_sheet)?.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams?.apply {
            behavior = bottomSheetBehavior
        }
    }

    override fun onPreInit() {
        if (PatchProxy.isSupport(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                155821
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                155821
            )
            return
        }
        super.onPreInit()
        // The view model is seeded with the cover and config before any subscription below is
        // registered.
        this.viewModel.setVideoCover(this.coverVideo)
        this.viewModel.setConfig(ProfileCoverConfig(this.autoPlay, this.loopTimes, this.loopDuration, this.previewType, this.videoId, false))
        // Runs again whenever videoCover or videoPlayConfig changes, resizing the containers for
        // the current landscape flag.
        selectSubscribe(this.viewModel, ProfileCoverPreviewState::videoCover, ProfileCoverPreviewState::videoPlayConfig) { video, videoConfig ->
            if (video != null) {
                val videoSize = getVideoSize()
                longVideoService.resizeVideoHelper.resizeVideo(requireView().findViewById<FrameLayout>(R.id.cover_preview_container), requireView().findViewById<FrameLayout>(R.id.functional_layer_container), video, videoSize, videoConfig.isLandscape)
                // Both containers get the same translationY, so the function layer stays lined up
                // with the cover.
                if (videoConfig.previewType == 1) {
                    val height = requireView().findViewById<FrameLayout>(R.id.cover_preview_container).layoutParams.height
                    val translationY = getCoverTranslationY(height, videoOffset)
                    requireView().findViewById<FrameLayout>(R.id.cover_preview_container).translationY = translationY
                    requireView().findViewById<FrameLayout>(R.id.functional_layer_container).translationY = translationY
                }
            }
        }
        // Downloading is driven by VideoStateSubscriber, which watches startDownload together with
        // videoCover.
        selectSubscribe(this.viewModel, ProfileCoverPreviewState::startDownload, ProfileCoverPreviewState::videoCover, subscriber = VideoStateSubscriber(this@ProfileVideoCoverPreviewFragment))
        // Only the "action_is_landscape_mode" action is handled; closePage dispatches it with
        // false, so leaving landscape also goes through rotateHelper.rotate.
        selectSubscribe(this.viewModel, ProfileCoverPreviewState::videoAction) { videoAction ->
            when (videoAction.action) {
                "action_is_landscape_mode" -> rotateHelper?.rotate()
            }
        }

    }

    override fun closePage() {
        if (PatchProxy.isSupport(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                155827
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                155827
            )
            return
        }
        // Reads the current state once at the time of the call.
        this.select(this.viewModel) {
            // In landscape mode closing first leaves landscape instead of finishing the page
            if (it.videoPlayConfig.isLandscape) {
                this.viewModel.dispatch(VideoAction("action_is_landscape_mode", false))
            } else {
                activity?.finish()
            }
        }
    }

    private fun getCoverTranslationY(height: Int, offset: Int): Float {
        return if (PatchProxy.isSupport(
                arrayOf<Any>(height, offset),
                this,
                changeQuickRedirect,
                false,
                155817
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(height, offset),
                this,
                changeQuickRedirect,
                false,
                155817
            ) as Float
        } else {
            // Centres the cover and then shifts it by the offset scaled by width over height. With
            // height 1920, 216 dp = 648 px, offset 100 and width 1080, the result is 960 - 324 -
            // (about 56) ≈ 580.
            height / 2 - UIUtils.dip2Px(context, 216.0f) / 2.0f - offset * getVideoSize().width / height
        }
    }

    /**
     * Computed afresh on every call from the current window width and full-screen height, so the
     * result follows orientation changes.
     */
    fun getVideoSize(): VideoSize {
        return if (PatchProxy.isSupport(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                155828
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                155828
            ) as VideoSize
        } else {
            val dm = DisplayMetrics()
            // If the activity is gone the metrics stay at their zero defaults, and widthPixels is
            // 0.
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            val widthPixels = dm.widthPixels
            val fullScreenHeight = ScreenUtils.getFullScreenHeight(activity)
            longVideoService.resizeVideoHelper.calculateVideoSize(widthPixels, fullScreenHeight)
        }
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        if (PatchProxy.isSupport(
                arrayOf(configuration),
                this,
                changeQuickRedirect,
                false,
                155825
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(configuration),
                this,
                changeQuickRedirect,
                false,
                155825
            )
            return
        }
        // The rotate helper sees the new configuration before the base class handles it.
        rotateHelper?.onConfigurationChanged(configuration)
        super.onConfigurationChanged(configuration)
    }

    override fun onDestroyView() {
        if (PatchProxy.isSupport(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                155830
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                155830
            )
            return
        }
        super.onDestroyView()
    }

    override fun onPause() {
        if (PatchProxy.isSupport(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                155829
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                155829
            )
            return
        }
        super.onPause()
        // E.g. resumed at 10,000 ms and paused at 25,000 ms gives a watchDuration of 15,000 ms.
        this.watchDuration = System.currentTimeMillis() - this.resumeTime
        select(this.viewModel) {
            // Only previewType 3 reports the watch duration, tagged with authorId.
            if (it.videoPlayConfig.previewType == 3) {
                ProfileCoverMobHelper.logWatchDuration(this.authorId, this.watchDuration)
            }
        }
    }

    override fun onResume() {
        if (PatchProxy.isSupport(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                155824
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                155824
            )
            return
        }
        super.onResume()
        // Restarts the timer on every resume, so each duration covers only the latest visible
        // stretch.
        this.resumeTime = System.currentTimeMillis()
    }

    companion object {
        /**
         * A single static field shared by every PatchProxy check in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
