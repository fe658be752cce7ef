/*
 * Binds one medium of the chooser's grid to its cell and keeps the cell's pick mark in step with
 * MediaChooseViewModel. Picking goes through the view model's toggle. Each change of
 * selectedMediaLiveData redraws the mark through an observer that is registered only between
 * onAttached and onDetached. A tap on the cover opens the preview over the whole loaded list, at
 * this cell's position.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.viewholder

import android.content.ContextWrapper
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.ChooseState
import com.ss.android.ugc.aweme.im.sdk.media.choose.viewmodel.MediaChooseViewModel
import com.ss.android.ugc.aweme.im.sdk.media.item.MediaItem
import com.ss.android.ugc.aweme.im.sdk.media.preview.MediaPreviewDataSourceImpl
import com.ss.android.ugc.aweme.im.sdk.media.preview.model.MediaPreviewConfig
import com.ss.android.ugc.aweme.im.sdk.media.preview.playback.MediaPreviewLauncher
import com.ss.android.ugc.aweme.im.sdk.media.util.setNoDoubleClickListener

/**
 * A medium in the chooser's grid: its picture, and its pick mark that shows the pick's number.
 * A tap on the picture opens the preview, a tap on the mark picks or unpicks it.
 */
abstract class MediaChooseViewHolder(itemView: View, val viewModel: MediaChooseViewModel) :
    RecyclerView.ViewHolder(itemView) {

    protected var data: MediaItem? = null
    private lateinit var coverView: RemoteImageView
    private lateinit var selectView: TextView
    /**
     * Registered with observeForever, so it holds on to this cell until onDetached removes it; the
     * two calls must stay paired.
     */
    private val selectionObserver = Observer<List<ChooseState>> { updateSelect() }

    val currentPosition: Int
        get() = adapterPosition

    init {
        // Runs inside the base constructor, so an override in a subclass runs before that
        // subclass's own property initializers.
        initViews()
    }

    open fun initViews() {
        coverView = findViewById(R.id.iv_cover)
        selectView = findViewById(R.id.tv_select)
        coverView.setNoDoubleClickListener { openPreview() }
        selectView.setOnClickListener {
            val media = data ?: return@setOnClickListener
            // A refused pick means MAX_SELECTION (9) media are already picked; the view model is
            // left unchanged.
            if (!viewModel.toggle(media)) {
                Toast.makeText(itemView.context, itemView.context.getString(R.string.im_media_choose_limit, MediaChooseViewModel.MAX_SELECTION), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** Whether the row stands in the full-screen chooser (square cells) rather than the chat's panel. */
    open fun isExpanded(): Boolean = true

    open fun openPreview() {
        val host = fragmentActivity() ?: return
        val config = MediaPreviewConfig(1, viewModel.selectionLimit)
        // When the cell has no adapter position, the position is -1 and the preview finds no
        // medium there.
        val dataSource = MediaPreviewDataSourceImpl(viewModel.mediaListLiveData.value, currentPosition, viewModel.selectedMediaLiveData.value)
        // 2002 is MediaChooseActivity.REQUEST_PREVIEW, so that screen handles the result when it
        // hosts the grid.
        MediaPreviewLauncher.launch(host, config, dataSource, 2002)
    }

    open fun bindData(data: MediaItem, width: Int, height: Int) {
        this.data = data
        // Sizes are applied only when both are positive; in the full-screen chooser the cell is
        // made square from the width.
        if (width > 0 && height > 0) {
            itemView.layoutParams = itemView.layoutParams.apply {
                this.width = width
                this.height = if (isExpanded()) width else height
            }
        }
        // A medium with no path keeps whatever cover the recycled cell last showed.
        data.filePath?.let { RemoteImageLoader.load(coverView, "file://$it", width, height) }
        updateSelect()
    }

    private fun updateSelect() {
        val media = data ?: return
        val state = viewModel.stateOf(media)
        selectView.isSelected = state.selected
        selectView.text = if (state.selected) state.index.toString() else ""
    }

    open fun onAttached() {
        viewModel.selectedMediaLiveData.observeForever(selectionObserver)
    }

    open fun onDetached() {
        viewModel.selectedMediaLiveData.removeObserver(selectionObserver)
    }

    fun <T : View> findViewById(id: Int): T = itemView.findViewById(id)

    fun fragmentActivity(): FragmentActivity? {
        // Walks the chain of wrapped contexts until a FragmentActivity is found, and returns null
        // when there is none.
        var context = itemView.context
        while (context is ContextWrapper) {
            if (context is FragmentActivity) return context
            context = context.baseContext
        }
        return null
    }
}
