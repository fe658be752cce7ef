/*
 * Shows a media list one page at a time and lets the user change the picks before going back to
 * the chooser. The list, the starting medium and the earlier picks come from
 * MediaPreviewLauncher.provider. After that, the picks live only in this activity's picked list.
 * Each way out goes through finishWith, which returns the picks as a MediaSelection under
 * EXTRA_RESULT.
 */
package com.ss.android.ugc.aweme.im.sdk.media.preview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.MediaSelection
import com.ss.android.ugc.aweme.im.sdk.media.choose.viewmodel.MediaChooseViewModel
import com.ss.android.ugc.aweme.im.sdk.media.item.MediaItem
import com.ss.android.ugc.aweme.im.sdk.media.preview.adapter.MediaPreviewAdapter
import com.ss.android.ugc.aweme.im.sdk.media.preview.model.MediaPreviewConfig
import com.ss.android.ugc.aweme.im.sdk.media.preview.model.MediaPreviewLifecycleObserver
import com.ss.android.ugc.aweme.im.sdk.media.preview.playback.MediaPreviewLauncher
import com.ss.android.ugc.aweme.im.sdk.media.preview.viewmodel.MediaPreviewViewModel

/**
 * Shows the chooser's media one by one, from the tapped one. In choose mode the mark picks or
 * unpicks the medium in view; "send" hands the picks back (result RESULT_SEND), back hands back
 * the picks as they now stand (result canceled), each as "extra_choose_result".
 */
class MediaPreviewActivity : FragmentActivity() {
    private lateinit var viewModel: MediaPreviewViewModel
    private lateinit var config: MediaPreviewConfig
    /**
     * The picks in picking order; a pick's shown number is its index plus one.
     */
    private val picked = ArrayList<MediaItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.im_activity_media_preview)
        // A missing extra, or one of another type, falls back to MediaPreviewConfig.DEFAULT.
        config = intent.getSerializableExtra(EXTRA_CONFIG) as? MediaPreviewConfig ?: MediaPreviewConfig.DEFAULT
        viewModel = MediaPreviewViewModel.get(this)
        lifecycle.addObserver(MediaPreviewLifecycleObserver(viewModel.lifecycleEventLiveData))
        val provider = MediaPreviewLauncher.provider
        val media = provider?.getMediaList().orEmpty()
        val current = provider?.getSelectedMedia()
        // When the provider has no medium at its position, it gives no state and the picks start
        // empty.
        provider?.getMediaListState()?.let { picked.addAll(it.first) }

        val adapter = MediaPreviewAdapter(viewModel)
        val list = findViewById<RecyclerView>(R.id.im_media_preview_list)
        list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Snaps so that one medium fills the page at a time.
        PagerSnapHelper().attachToRecyclerView(list)
        list.adapter = adapter
        adapter.setData(media)
        val start = media.indexOf(current)
        // Scrolls only when the starting medium is in the list; otherwise the first page shows.
        if (start >= 0) list.scrollToPosition(start)
        viewModel.getCurrentMedia().value = current ?: media.firstOrNull()

        val selectView = findViewById<TextView>(R.id.tv_select)
        selectView.visibility = if (config.isChooseMode()) View.VISIBLE else View.GONE
        viewModel.getCurrentMedia().observe(this) { updateSelect(selectView, it) }
        selectView.setOnClickListener {
            val item = viewModel.getCurrentMedia().value ?: return@setOnClickListener
            // Same rule as MediaChooseViewModel.toggle: a pick is removed when present, and
            // otherwise added unless MAX_SELECTION media are already picked.
            if (!picked.remove(item)) {
                if (picked.size >= MediaChooseViewModel.MAX_SELECTION) {
                    Toast.makeText(this, getString(R.string.im_media_choose_limit, MediaChooseViewModel.MAX_SELECTION), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                picked.add(item)
            }
            updateSelect(selectView, item)
        }
        findViewById<View>(R.id.im_media_preview_back).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.im_media_preview_send).setOnClickListener {
            // Sending with nothing picked sends the medium in view alone.
            if (picked.isEmpty()) viewModel.getCurrentMedia().value?.let { picked.add(it) }
            finishWith(RESULT_SEND)
        }
    }

    private fun updateSelect(selectView: TextView, item: MediaItem?) {
        val index = picked.indexOf(item)
        selectView.isSelected = index >= 0
        selectView.text = if (index >= 0) (index + 1).toString() else ""
    }

    private fun finishWith(resultCode: Int) {
        // Copies the picks so the result does not share this activity's list; sendRaw comes from
        // the config.
        setResult(resultCode, Intent().putExtra(EXTRA_RESULT, MediaSelection(config.sendRaw, ArrayList(picked))))
        finish()
    }

    override fun onBackPressed() {
        // Back also returns the picks, marked as canceled, so the chooser can take them over.
        finishWith(Activity.RESULT_CANCELED)
    }

    companion object {
        const val EXTRA_CONFIG = "extra_preview_config"
        const val EXTRA_RESULT = "extra_choose_result"
        /**
         * Shared with MediaChooseActivity, which passes on a result with this code as its own.
         */
        const val RESULT_SEND = 2012

        @JvmStatic
        fun launch(activity: Activity, config: MediaPreviewConfig, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, MediaPreviewActivity::class.java).putExtra(EXTRA_CONFIG, config), requestCode)
        }
    }
}
