/*
 * Stand-in for the recorder's cut-video SDK (the video tool, not in this build): its cut page keeps
 * the video, the output file and the part of the video chosen (from the start, as long as the
 * longest part allowed, or the whole video when shorter), shows the part's times, and writes the
 * video to the output file (the engine that would cut the part is the recorder's); its display page
 * is the player, a device that shows no picture here.
 */
package com.ss.android.ugc.aweme.out

import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.services.cutvideo.CutVideoView
import com.ss.android.ugc.aweme.services.cutvideo.DisplayVideoView
import com.ss.android.ugc.aweme.services.cutvideo.ICutVideoListener
import com.ss.android.ugc.aweme.services.cutvideo.ICutVideoService
import java.io.File
import java.util.Locale

class RangeCutVideoService : ICutVideoService {
    override fun getCutVideoView(context: Context): CutVideoView = RangeCutVideoView(context)

    override fun getDisplayVideoView(context: Context): DisplayVideoView = PlayerDisplayView(context)
}

/** The player page: the video it shows. */
class PlayerDisplayView(context: Context) : FrameLayout(context), DisplayVideoView {
    var videoPath: String? = null
}

/** The cut page: the chosen part's times, [start] to [end] (ms). */
class RangeCutVideoView(context: Context) : FrameLayout(context), CutVideoView {
    private val main = Handler(Looper.getMainLooper())
    private val times = TextView(context).also { addView(it) }
    private var videoPath: String? = null
    private var outputPath: String? = null
    private var listener: ICutVideoListener? = null
    private var display: PlayerDisplayView? = null
    private var initialEnd = 0L
    var start = 0L
        private set
    var end = 0L
        private set

    override fun init(videoPath: String?, outputPath: String, minDuration: Long, maxDuration: Long) {
        this.videoPath = videoPath
        this.outputPath = outputPath
        val duration = duration(videoPath)
        initialEnd = if (duration > 0) Math.min(Math.max(duration, minDuration), maxDuration) else maxDuration
        restore()
    }

    override fun attachDisplayView(displayView: DisplayVideoView) {
        display = displayView as? PlayerDisplayView
        display?.videoPath = videoPath
    }

    override fun setListener(listener: ICutVideoListener?) {
        this.listener = listener
    }

    override fun restore() {
        start = 0
        end = initialEnd
        times.text = String.format(Locale.US, "%.1fs - %.1fs", start / 1000f, end / 1000f)
    }

    override fun compile() {
        val source = videoPath
        val output = outputPath
        listener?.onStart()
        Thread {
            try {
                File(source ?: throw IllegalStateException("No video")).copyTo(File(output ?: throw IllegalStateException("No output")), true)
                main.post {
                    listener?.onCompileProgress(1f)
                    listener?.onCompileDone()
                }
            } catch (e: Exception) {
                main.post { listener?.onCompileError(0, -1, 0f, e.message) }
            }
        }.start()
    }

    private fun duration(path: String?): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0
        } catch (e: Exception) {
            0
        } finally {
            retriever.release()
        }
    }
}
