/*
 * Turns media that was chosen or edited elsewhere into chat messages for a conversation.
 * sendFromIntent reads a result Intent and uses its "im_type" extra to fill photo or video params
 * for the matching sender. sendSelectedMedia clears the stored panel selection first and then
 * sends. postChooseResult writes a selection into the view model obtained for the activity.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.media

import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.im.sdk.chat.input.model.PhotoMessageParams
import com.ss.android.ugc.aweme.im.sdk.chat.net.MediaSender
import com.ss.android.ugc.aweme.im.sdk.chat.net.PhotoSenderHolder
import com.ss.android.ugc.aweme.im.sdk.chat.net.video.VideoMessageParams
import com.ss.android.ugc.aweme.im.sdk.chat.net.video.VideoSender
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.MediaSelection
import com.ss.android.ugc.aweme.im.sdk.media.choose.viewmodel.MediaPanelChooseViewModel
import kotlin.jvm.JvmStatic

object MediaResultSender {

    @JvmStatic
    fun sendFromIntent(
        conversationId: String,
        data: Intent?
    ) {
        // A null Intent, or a type that is neither "im_photo" nor "im_video", sends nothing.
        if (data != null) {
            val editTexts = data.getStringArrayListExtra("im_edit_texts")
            // Missing int extras default to 0, so a result without size data gives a height and
            // width of 0.
            val fromGallery = data.getIntExtra("im_is_from_gallery", 0)
            val height = data.getIntExtra("im_height", 0)
            val with = data.getIntExtra("im_width", 0)
            val path = data.getStringExtra("im_local_path")
            val type = data.getStringExtra("im_type")
            // TextUtils.equals accepts a null type without throwing, so a null type simply matches
            // neither branch.
            if (TextUtils.equals(type, "im_photo")) {
                val params = PhotoMessageParams()
                params.fromGallery = fromGallery
                params.checkTexts = editTexts
                params.path = path
                params.height = height
                params.with = with
                // The photo sender takes a list, so a single photo result is wrapped in a
                // one-element list.
                PhotoSenderHolder.get().send(conversationId, listOf(params))
            } else if (TextUtils.equals(type, "im_video")) {
                // Only the video branch reads the frame, cover and MD5 extras, and each stays null
                // when absent.
                val checkPic = data.getStringExtra("im_src_frame_path")
                val thumbPath = data.getStringExtra("im_video_cover")
                val srcVideoMd5 = data.getStringExtra("im_src_video_md5")
                val params = VideoMessageParams()
                params.thumbnailPath = thumbPath
                params.fromGallery = fromGallery
                params.srcVideoMD5 = srcVideoMd5
                params.checkTexts = editTexts
                params.checkPic = checkPic
                params.videoPath = path
                params.height = height
                params.width = with
                VideoSender.send(conversationId, params)
            }
        }
    }


    @JvmStatic
    fun sendSelectedMedia(
        fragmentActivity: FragmentActivity,
        conversationId: String?,
        mediaSelection: MediaSelection
    ) {
        // 先重置面板的选择结果，再发送选中的媒体
        postChooseResult(fragmentActivity, MediaSelection(false, ArrayList()))
        // The empty, non-raw selection is posted before sending, but the caller's original
        // mediaSelection is still the one sent.
        MediaSender.send(
            conversationId,
            mediaSelection.selectedList,
            mediaSelection.sendRaw
        )
    }

    @JvmStatic
    fun postChooseResult(fragmentActivity: FragmentActivity, mediaSelection: MediaSelection) {
        // This replaces whatever selection the view model held before.
        MediaPanelChooseViewModel.obtain(fragmentActivity).panelLiveData.value = mediaSelection
    }
}
