package com.ss.android.ugc.aweme.im.sdk.media.choose

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.media.choose.adapter.MediaChoosePanelAdapter
import com.ss.android.ugc.aweme.im.sdk.media.choose.listener.MediaChooseListener
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.ChooseState
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.MediaSelection
import com.ss.android.ugc.aweme.im.sdk.media.choose.viewmodel.MediaPanelChooseViewModel
import com.ss.android.ugc.aweme.im.sdk.media.item.MediaItem

/**
 * The media strip of the chat's input panel (its views in parent): the device's latest media in a
 * row, loaded by the activity's panel view model; the send button hands the picked ones to the
 * listener. A choice handed back to the panel (the view model's panelLiveData) becomes its choice.
 */
class MediaChoosePanel(activity: FragmentActivity, parent: ViewGroup, private val listener: MediaChooseListener) {
    private val viewModel = MediaPanelChooseViewModel.obtain(activity)
    private val adapter = MediaChoosePanelAdapter(viewModel)
    private val send: TextView = parent.findViewById(R.id.im_media_panel_send)
    private val mediaObserver = Observer<List<MediaItem>?> { adapter.setItems(it.orEmpty()) }
    private val pickedObserver = Observer<List<ChooseState>> { send.isEnabled = it.isNotEmpty() }
    private val choiceObserver = Observer<MediaSelection?> { choice ->
        viewModel.selectedMediaLiveData.value =
            choice?.selectedList.orEmpty().mapIndexed { i, media -> ChooseState(media, true, i + 1) }
    }

    init {
        val list: RecyclerView = parent.findViewById(R.id.im_media_panel_list)
        list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = adapter
        send.isEnabled = false
        send.setOnClickListener { listener.onMediaSelected(viewModel.selection()) }
        viewModel.mediaLiveData.observeForever(mediaObserver)
        viewModel.selectedMediaLiveData.observeForever(pickedObserver)
        viewModel.panelLiveData.observeForever(choiceObserver)
        viewModel.loadMedia()
    }

    fun detach() {
        viewModel.mediaLiveData.removeObserver(mediaObserver)
        viewModel.selectedMediaLiveData.removeObserver(pickedObserver)
        viewModel.panelLiveData.removeObserver(choiceObserver)
    }
}
