package com.ss.android.ugc.aweme.profile.cover.widget

import android.os.Handler
import android.os.Looper
import com.ss.android.ugc.aweme.base.arch.JediBaseWidget
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.player.sdk.api.PlayerHandle
import com.ss.android.ugc.aweme.profile.cover.CoverPlayerHolder
import com.ss.android.ugc.aweme.profile.cover.VideoPlayManager
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileCoverPreviewState
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileCoverPreviewViewModel
import com.ss.android.ugc.aweme.profile.cover.viewmodel.VideoAction
import com.ss.android.ugc.aweme.video.VideoPlayerManager
import com.ss.android.ugc.playerkit.videoview.VideoViewController
import java.lang.ref.WeakReference

/**
 * Plays the video cover of the preview on the app's player: it starts once the cover is there
 * (when the play config says so), tells the preview's view model what the player does (prepare,
 * first frame, progress, completion, pause, resume), and takes the actions the other widgets send
 * (play or pause, seek, replay) through [ActionSubscriber].
 */
class VideoPlayerWidget : JediBaseWidget(), VideoPlayerManager.PlayerListener {

    private val viewModel: ProfileCoverPreviewViewModel by lazy {
        HostViewModelLookup(this, ProfileCoverPreviewViewModel::class).invoke() as ProfileCoverPreviewViewModel
    }

    private val manager = VideoPlayManager()

    /** The player's handle on the cover's video. */
    var player: PlayerHandle = PlayerHandle(VideoPlayerManager.getInstance(), "")
        private set

    /** The plays of the video so far; the play config's maxPlayCount stops it. */
    @JvmField
    var playCount = 0

    /** A replay asked for before the video is there: it plays from the start once it comes. */
    @JvmField
    var pendingRestart = false

    private var lastProgress = 0f
    private val mainHandler = Handler(Looper.getMainLooper())
    private var pausedByPage = false

    fun previewViewModel(): ProfileCoverPreviewViewModel = viewModel

    override fun d() {
        super.d()
        manager.videoPlayer = VideoPlayerManager.getInstance()
        manager.videoView = object : VideoViewController {
            override fun isPlaying(): Boolean = manager.videoPlayer?.let { it.isPlaying && it.playingAid == player.aid } ?: false
        }
        VideoPlayerManager.getInstance().addPlayerListener(this)
        CoverPlayerHolder.INSTANCE.playerRef = WeakReference(VideoPlayerManager.getInstance())
        viewModel.selectSubscribe(ProfileCoverPreviewState::videoCover, subscriber = VideoChangeSubscriber(this))
        viewModel.selectSubscribe(ProfileCoverPreviewState::videoCover, ProfileCoverPreviewState::config) { _, video, config ->
            if (video != null && video !== manager.video) {
                manager.video = video
                if (config.autoPlay) {
                    playFromStart()
                }
            }
        }
        viewModel.selectSubscribe(ProfileCoverPreviewState::videoAction, subscriber = ActionSubscriber(this))
    }

    private fun send(type: String, data: Any? = null) {
        viewModel.sendVideoAction(VideoAction(type, data))
    }

    /** Plays the cover's video from its start. */
    fun playFromStart() {
        val video: Video = manager.video ?: return
        val aid = video.playAddr?.uri ?: video.originCover?.uri ?: ""
        player = PlayerHandle(VideoPlayerManager.getInstance(), aid)
        manager.player = player
        lastProgress = 0f
        send("action_video_on_prepare_play")
        manager.videoPlayer?.play(aid, video.duration)
        manager.playStatusHelper.status = 0
        CoverPlayerHolder.status = 0
    }

    /** Plays on where the video stopped, or from the start when another video took the player. */
    fun startPlay() {
        if (manager.videoPlayer?.playingAid != player.aid || player.aid.isEmpty()) {
            playFromStart()
            return
        }
        manager.resume()
        manager.playStatusHelper.status = 0
        send("action_video_on_resume_play")
    }

    /** Pauses; [type] tells the function layer what to show: 0 the cover, 1 the replay button. */
    fun pausePlay(type: Int) {
        manager.pause()
        send("action_video_on_pause_play", type)
    }

    /** Moves to [progress] percent of the video. */
    fun seekTo(progress: Float) {
        if (manager.videoPlayer?.playingAid != player.aid) return
        lastProgress = progress / 100f
        manager.videoPlayer?.seekTo(progress / 100f)
    }

    /** Plays the video again, counting its plays anew. */
    fun replay() {
        playCount = 0
        if (manager.video == null) {
            pendingRestart = true
            return
        }
        playFromStart()
    }

    override fun onPlay(aid: String) {
        if (aid != player.aid) return
        send("action_video_on_render_ready")
        // The first frame shows once the player has drawn it: after what the page has queued.
        mainHandler.post {
            if (aid == player.aid) {
                send("on_render_first_frame")
            }
        }
    }

    override fun onPause(aid: String) {
    }

    override fun onProgress(aid: String, progress: Float) {
        if (aid != player.aid) return
        // The player goes round at the end: a step back means a play was completed.
        if (progress < lastProgress && manager.isPlaying) {
            lastProgress = progress
            send("action_video_on_play_completed")
            return
        }
        lastProgress = progress
        send("action_video_on_play_progress_change", progress * 100f)
    }

    override fun onPause() {
        super.onPause()
        pausedByPage = manager.isPlaying
        if (pausedByPage) {
            pausePlay(2)
        }
    }

    override fun onResume() {
        super.onResume()
        if (pausedByPage && !CoverPlayerHolder.INSTANCE.isPaused) {
            pausedByPage = false
            startPlay()
        }
    }

    override fun m() {
        super.m()
        VideoPlayerManager.getInstance().removePlayerListener(this)
        if (manager.videoPlayer?.playingAid == player.aid) {
            manager.stop()
        }
    }
}
