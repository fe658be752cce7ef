/*
 * Runs the full-screen chooser. onCreate builds a four-column grid fed by MediaChooseViewModel,
 * wires the buttons, and starts a background load whose list reaches both the adapter and the
 * bottom bar. The picks live only in the view model's selectedMediaLiveData, and the title and
 * bottom bars are redrawn from it. The preview opens either from here with just the picks or from
 * a grid cell with the whole list, both under REQUEST_PREVIEW. onActivityResult then either passes
 * a send on as this screen's own result or takes over the preview's picks.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.media.choose.adapter.MediaChooseAdapter
import com.ss.android.ugc.aweme.im.sdk.media.choose.config.MediaChooseConfig
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.ChooseState
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.MediaSelection
import com.ss.android.ugc.aweme.im.sdk.media.choose.viewmodel.MediaChooseViewModel
import com.ss.android.ugc.aweme.im.sdk.media.preview.MediaPreviewActivity
import com.ss.android.ugc.aweme.im.sdk.media.preview.MediaPreviewDataSourceImpl
import com.ss.android.ugc.aweme.im.sdk.media.preview.model.MediaPreviewConfig
import com.ss.android.ugc.aweme.im.sdk.media.preview.playback.MediaPreviewLauncher
import com.ss.android.ugc.aweme.im.sdk.media.util.setNoDoubleClickListener

/**
 * Picks pictures and videos of the device to send in a chat: a grid of the device's media, newest
 * first; the title's "send" hands the picks back (result RESULT_SEND with "extra_choose_result"),
 * the bottom's preview shows the picks, and "original" sends the original files.
 */
class MediaChooseActivity : FragmentActivity() {
    lateinit var viewModel: MediaChooseViewModel
    var submitButton: TextView? = null
    private lateinit var previewButton: TextView
    private lateinit var originalButton: View
    private lateinit var adapter: MediaChooseAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.im_activity_media_choose)
        // The adapter is built with this same instance, so the grid reads and changes the picks
        // held here.
        viewModel = ViewModelProvider(this)[MediaChooseViewModel::class.java]
        adapter = MediaChooseAdapter(viewModel)
        val list = findViewById<RecyclerView>(R.id.im_media_choose_list)
        list.layoutManager = GridLayoutManager(this, 4)
        list.adapter = adapter

        findViewById<View>(R.id.im_media_choose_back).setNoDoubleClickListener(DisableSubmitListener(this))
        submitButton = findViewById<TextView>(R.id.im_media_choose_submit).apply {
            setNoDoubleClickListener(EnableSubmitListener(this@MediaChooseActivity))
        }
        previewButton = findViewById(R.id.im_media_choose_preview)
        previewButton.setNoDoubleClickListener(BottomActionListener(this))
        findViewById<View>(R.id.im_media_choose_title).setNoDoubleClickListener(TitleActionListener(this))
        originalButton = findViewById(R.id.im_media_choose_original)
        originalButton.setOnClickListener(ToggleSelectListener(this))

        val bottomBarObserver = InitBottomBarObserver(this)
        // A null list, as before the load ends, is shown as empty; the bottom-bar observer is
        // called by hand with the same list the adapter gets.
        viewModel.mediaListLiveData.observe(this) {
            adapter.setItems(it.orEmpty())
            bottomBarObserver.onChanged(it.orEmpty())
        }
        viewModel.chooseStateLiveData.observe(this, InitTitleBarObserver(this))
        MediaChooseActivityPreDraw.dispatchPreDraw(this)
        // Reads the media store off the main thread; on failure the list becomes empty rather than
        // staying null.
        viewModel.loadMedia()
    }

    fun prepareForPreDraw() {
        updateTitleBar(false)
        updateBottomBar()
    }

    /** The send button counts the picks, and is on only when there are some. */
    fun updateTitleBar(animate: Boolean) {
        // Example: three picks give an enabled button with the counted send text for 3; no picks
        // give the plain send text and a disabled button.
        val count = viewModel.selectedMedia().size
        submitButton?.let {
            it.isEnabled = count > 0
            it.text = if (count > 0) getString(R.string.im_media_choose_send_count, count) else getString(R.string.im_media_choose_send)
        }
        updateBottomBar()
    }

    fun updateBottomBar() {
        // Preview needs at least one pick; the original toggle mirrors the view model's selectAll.
        previewButton.isEnabled = viewModel.selectedMedia().isNotEmpty()
        originalButton.isSelected = viewModel.selectAll
    }

    /** Previews the picks, from the first. */
    fun onActionClicked() {
        val picked = viewModel.selectedMedia()
        if (picked.isEmpty()) return
        // Only the picks are shown here, from position 0, with their current states so the preview
        // opens with them already numbered.
        MediaPreviewLauncher.launch(this, MediaPreviewConfig(1, viewModel.selectionLimit),
            MediaPreviewDataSourceImpl(picked, 0, viewModel.selectedMediaLiveData.value), REQUEST_PREVIEW)
    }

    /** Hands the picks back when send, else leaves with nothing picked. */
    fun finishChoose(send: Boolean) {
        // Send with no picks falls through to a cancel.
        if (send && viewModel.selectedMedia().isNotEmpty()) {
            setResult(RESULT_SEND, Intent().putExtra(EXTRA_RESULT, viewModel.selection()))
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PREVIEW) return
        // Results without a MediaSelection under EXTRA_RESULT are ignored; the preview puts one
        // there both for send and for back.
        val selection = data?.getSerializableExtra(EXTRA_RESULT) as? MediaSelection ?: return
        if (resultCode == RESULT_SEND) {
            // RESULT_SEND and EXTRA_RESULT are the preview's own constants, so its intent is
            // passed on unchanged as this screen's result.
            setResult(RESULT_SEND, data)
            finish()
            return
        }
        // back from the preview: its picks stand, in its order
        val picks = selection.selectedList.mapNotNull { media -> viewModel.mediaListLiveData.value?.firstOrNull { it.id == media.id && it.filePath == media.filePath } }
        viewModel.selectedMediaLiveData.value = picks.mapIndexed { i, item -> ChooseState(item, true, i + 1) }
        updateTitleBar(false)
    }

    companion object {
        const val REQUEST_CHOOSE = 2001
        /**
         * MediaChooseViewHolder.openPreview uses the literal 2002, so previews opened from a grid
         * cell come back here as well.
         */
        const val REQUEST_PREVIEW = 2002
        const val RESULT_SEND = MediaPreviewActivity.RESULT_SEND
        const val EXTRA_CONFIG = "extra_choose_config"
        const val EXTRA_RESULT = MediaPreviewActivity.EXTRA_RESULT

        @JvmStatic
        fun launch(activity: Activity, config: MediaChooseConfig) {
            activity.startActivityForResult(Intent(activity, MediaChooseActivity::class.java).putExtra(EXTRA_CONFIG, config), REQUEST_CHOOSE)
        }
    }
}
