/*
 * Plays one video of the preview on a TextureView, and ties the view's surface to the player only
 * while the player holds this cell's medium. The surface is made and released along with the
 * texture. It is attached when it appears during play, or right after play starts. Comparisons use
 * identity, so the player must hold the same MediaItem object that was bound here.
 */
package com.ss.android.ugc.aweme.im.sdk.media.preview.viewholder

import android.graphics.SurfaceTexture
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.media.item.MediaItem
import com.ss.android.ugc.aweme.im.sdk.media.preview.playback.MediaPreviewPlayer
import com.ss.android.ugc.aweme.im.sdk.media.preview.viewmodel.MediaPreviewViewModel

/**
 * A video in the preview: a tap plays it on the screen's shared player, or stops it; the play
 * icon hides while it plays. Leaving the screen (pause) stops it.
 */
class PreviewVideoViewHolder(itemView: View, viewModel: MediaPreviewViewModel) :
    MediaPreviewViewHolder(itemView, viewModel) {

    /**
     * Built on first use from the view model through CreatePlayerFunction.
     */
    private val player: MediaPreviewPlayer by lazy(CreatePlayerFunction(viewModel))
    lateinit var ivPlay: ImageView
    private lateinit var textureView: TextureView
    private var surface: Surface? = null

    override fun findViews() {
        ivPlay = findViewById(R.id.iv_play)
        textureView = findViewById(R.id.texture_view)
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
                // A texture that appears after play has started is attached at once; for other
                // media the surface is kept for the next play.
                surface = Surface(texture).also {
                    if (currentData != null && player.currentMedia === currentData) player.player.setSurface(it)
                }
            }

            override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}

            override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
                surface?.release()
                surface = null
                // Returning true lets the texture view release the texture; the surface made from
                // it was released just above.
                return true
            }

            override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
        }
        itemView.setOnClickListener { toggle() }
    }

    override fun bind(data: MediaItem) {
        super.bind(data)
        resizeToFit(textureView)
        ivPlay.visibility = View.VISIBLE
    }

    /**
     * Playing means this medium is the player's current one and the play icon is hidden.
     */
    fun isPlaying(): Boolean = currentData != null && player.currentMedia === currentData && ivPlay.visibility != View.VISIBLE

    private fun toggle() {
        val media = currentData ?: return
        if (isPlaying()) {
            player.stop(media)
            ivPlay.visibility = View.VISIBLE
        } else {
            player.play(media)
            surface?.let { player.player.setSurface(it) }
            // Posted, so it runs after the current click handling ends.
            itemView.post(HidePlayIconRunnable(this))
        }
    }

    override fun onPaused() {
        currentData?.let { player.stop(it) }
        ivPlay.visibility = View.VISIBLE
    }

    override fun onRecycle() {
        // Passes this medium to the player's release when the cell is recycled.
        currentData?.let { player.release(it) }
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, viewModel: MediaPreviewViewModel): PreviewVideoViewHolder =
            PreviewVideoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.im_item_media_preview_video, parent, false), viewModel)
    }
}
