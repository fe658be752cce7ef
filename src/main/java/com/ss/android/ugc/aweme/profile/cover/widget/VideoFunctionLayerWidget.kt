/*
 * Drives the overlay drawn over a profile cover video preview: a cover image, a line progress bar,
 * a replay button and a volume control. It finds a shared ProfileCoverPreviewViewModel, and d()
 * then builds the volume controller, sets the starting view states and passes three lambdas to a()
 * with that view model. Those lambdas take a cover video, a VideoAction paired with a
 * PreviewPlayConfig, and a config, and set the views' visibility from them. Replay clicks go back
 * to the same view model as an "action_replay" VideoAction.
 */
package com.ss.android.ugc.aweme.profile.cover.widget

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.ao
import com.bytedance.jedi.arch.d
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.activity.VolumeKeyReceiver
import com.ss.android.ugc.aweme.base.arch.JediBaseWidget
import com.ss.android.ugc.aweme.base.ui.AnimatedImageView
import com.ss.android.ugc.aweme.base.ui.AudioControlView
import com.ss.android.ugc.aweme.feed.widget.LineProgressBar
import com.ss.android.ugc.aweme.longvideo.api.service.ILongVideoService
import com.ss.android.ugc.aweme.profile.cover.viewmodel.PreviewPlayConfig
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileCoverPreviewViewModel
import com.ss.android.ugc.aweme.profile.cover.viewmodel.VideoAction

/**
 * This Widget is mainly used for displaying video-relative interactive views.
 */
class VideoFunctionLayerWidget : JediBaseWidget(), View.OnClickListener {

    /**
     * Resolved on first access from n(). For a Fragment it tries each fragment up the parent
     * chain, moving to the parent when ao is thrown, and falls back to the host activity. The
     * model is keyed by its class name, so every lookup on the same owner returns the same
     * instance.
     */
    private val viewModel: ProfileCoverPreviewViewModel by lazy {
        when (val context = n()) {
            is Fragment -> {
                var fragment: Fragment? = context
                while (fragment != null) {
                    try {
                        return@lazy ViewModelProviders.of(
                            fragment,
                            d.a()
                        ).get(ProfileCoverPreviewViewModel::class.java.name, ProfileCoverPreviewViewModel::class.java)
                    } catch (e: ao) {
                        // Not available here, try the parent fragment
                    }
                    fragment = fragment.parentFragment
                }

                // requireActivity() throws if the fragment is not attached to an activity.
                return@lazy ViewModelProviders.of(context.requireActivity(), d.a())
                    .get(ProfileCoverPreviewViewModel::class.java.name, ProfileCoverPreviewViewModel::class.java)
            }
            is FragmentActivity -> {
                return@lazy ViewModelProviders.of(context, d.a())
                    .get(ProfileCoverPreviewViewModel::class.java.name, ProfileCoverPreviewViewModel::class.java)
            }
            else -> {
                // Any context that is neither a Fragment nor a FragmentActivity makes the first
                // read of viewModel fail.
                throw IllegalStateException()
            }
        }
    }

    /**
     * Each view is looked up from b() only on first access, and later reads reuse that result.
     */
    val replayButton by lazy {
        b().findViewById<ImageView>(R.id.btn_replay)
    }

    val previewImage by lazy {
        b().findViewById<AnimatedImageView>(R.id.iv_cover)
    }

    val progressBar by lazy {
        b().findViewById<LineProgressBar>(R.id.line_progress_bar)
    }

    private val audioControl by lazy {
        b().findViewById<AudioControlView>(R.id.acv_change_volume)
    }

    /**
     * Stays null until initVolumeController runs; the volume key branches use ?. so key actions
     * before then are ignored.
     */
    @JvmField
    var volumeController: VolumeKeyReceiver? = null

    override fun c(): Int = R.layout.layout_video_function_layer

    /**
     * Order matters: initVolumeController makes the cover visible before initViews shows loading
     * and hides replay, and the lambdas are registered only after the views are set.
     */
    override fun d() {
        super.d()
        initVolumeController()
        initViews()
        initLiveData()
    }

    override fun m() {
        super.m()
        // Releases the progress bar when m() runs.
        progressBar.release()
    }

    override fun onClick(v: View?) {
        // A null view returns without doing anything.
        when (v?.id ?: return) {
            R.id.btn_replay -> {
                // The button is hidden at once, so it cannot be pressed again while the replay is
                // pending.
                replayButton.visibility = View.GONE
                viewModel.sendVideoAction(
                    VideoAction(
                        "action_replay"
                    )
                )
            }
        }
    }

    private fun initViews() {
        progressBar.showLoading()
        replayButton.setOnClickListener(this)
        replayButton.visibility = View.GONE
    }

    private fun initVolumeController() {
        volumeController = ILongVideoService.Companion.get()
            .createVolumeController(this, audioControl)

        // The cover stays visible until playback reports its first frame, a resume or seek
        // progress.
        previewImage.visibility = View.VISIBLE
    }

    private fun initLiveData() {
        // A null video is ignored. The same originCover goes both to play() and to
        // RemoteImageLoader, with the image's own controller listener.
        a(viewModel, PreviewVideoCoverRef) { video ->
            if (video != null) {
                previewImage.play(video.originCover)
                RemoteImageLoader.load(previewImage, video.originCover, previewImage.controllerListener)
            }
        }

        // Each action is handled together with the current play config. Action types not listed
        // here change nothing.
        a(
            viewModel,
            PreviewVideoActionRef,
            PreviewPlayConfigSecondRef
        ) { requestAction: VideoAction, videoConfig: PreviewPlayConfig ->
            when (requestAction.type) {
                "action_video_on_prepare_play" -> {
                    progressBar.showLoading()
                }
                "action_video_on_render_ready" -> {
                    progressBar.hideLoading()
                }
                "on_render_first_frame" -> {
                    previewImage.visibility = View.GONE
                    replayButton.visibility = View.GONE
                }
                "action_video_on_buffering" -> {
                    // Null data returns without touching the progress bar.
                    val isBuffing = requestAction.data as Boolean? ?: return@a
                    if (isBuffing) {
                        progressBar.showLoading()
                    } else {
                        progressBar.hideLoading()
                    }
                }
                "action_video_on_play_fail" -> {
                    progressBar.hideLoading()
                    replayButton.visibility = View.VISIBLE
                }
                "action_video_on_pause_play" -> {
                    progressBar.hideLoading()

                    // Null data returns after loading is hidden. 0 shows the cover and hides
                    // replay, 1 hides the cover and shows replay, and 2 only hides replay. Any
                    // other value leaves both views as they are.
                    when (requestAction.data as Int? ?: return@a) {
                        0 -> {
                            previewImage.visibility = View.VISIBLE
                            replayButton.visibility = View.GONE
                        }
                        1 -> {
                            previewImage.visibility = View.GONE
                            replayButton.visibility = View.VISIBLE
                        }
                        2 -> {
                            replayButton.visibility = View.GONE
                        }
                    }

                    // seekBarState 1 overrides the branch above. For example, data 1 with
                    // seekBarState 1 ends with both the cover and the replay button hidden.
                    if (videoConfig.seekBarState == 1) {
                        replayButton.visibility = View.GONE
                    }
                }
                "action_video_on_resume_play" -> {
                    previewImage.visibility = View.GONE
                    replayButton.visibility = View.GONE
                }
                "action_keycode_volume_down" -> {
                    val volumeStatus =
                        requestAction.data as Int? ?: return@a
                    // Both volume key branches pass the Int straight to the controller with a null
                    // event.
                    volumeController?.interceptVolumeKeyEvent(volumeStatus, null)
                }
                "action_keycode_volume_up" -> {
                    val volumeStatus =
                        requestAction.data as Int? ?: return@a
                    volumeController?.interceptVolumeKeyEvent(volumeStatus, null)
                }
                "action_play_control" -> {
                    val result =
                        requestAction.data as Boolean? ?: return@a
                    // true hides replay and false shows it. Null data leaves it as it is.
                    if (result) {
                        replayButton.visibility = View.GONE
                    } else {
                        replayButton.visibility = View.VISIBLE
                    }
                }
                "action_seek_stop_tracking_touch" -> {
                    val progress =
                        requestAction.data as Float? ?: return@a
                    // Only positive progress hides the views. For example, 0.5f hides both the
                    // replay button and the cover, while 0f leaves them as they are.
                    if (progress > 0) {
                        replayButton.visibility = View.GONE
                        previewImage.visibility = View.GONE
                    }
                }
            }
        }

        a(viewModel, PreviewPlayConfigThirdRef) {
            // When hideCover is false the cover is forced visible. When it is true the cover's
            // visibility is left unchanged.
            if (!it.hideCover) {
                previewImage.visibility = View.VISIBLE
            }
        }
    }
}
