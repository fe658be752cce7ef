package com.ss.android.ugc.aweme.profile.cover

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.activity.AmeSSActivity
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.model.VideoCover

/**
 * A profile cover shown full screen, opened from a cover in the library. It takes the preview's
 * key_* arguments (key_cover_type, key_is_self, key_preview_type, and for a video cover
 * key_video_cover, key_video_id, key_video_offset) and hands them to the preview page: a video cover
 * plays in ProfileVideoCoverPreviewFragment, a picture (key_image_cover, else the video's cover
 * picture) shows in ProfileImageCoverPreviewFragment, each with the way back and, on the user's own
 * cover, the way to change it.
 */
class ProfileCoverPreviewActivity : AmeSSActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_cover_preview_activity)
        if (savedInstanceState != null) return
        val arguments = Bundle(intent.extras ?: Bundle())
        val fragment = if (arguments.getInt(KEY_COVER_TYPE) == COVER_TYPE_VIDEO && arguments.getSerializable(KEY_VIDEO_COVER) != null) {
            ProfileVideoCoverPreviewFragment()
        } else {
            ProfileImageCoverPreviewFragment()
        }
        if (!arguments.containsKey(KEY_IMAGE_COVER)) {
            arguments.putSerializable(KEY_IMAGE_COVER, (intent.getSerializableExtra(KEY_VIDEO_COVER) as? Video)?.originCover)
        }
        fragment.arguments = arguments
        supportFragmentManager.beginTransaction().add(R.id.profile_cover_preview_container, fragment).commit()
    }

    companion object {
        const val KEY_COVER_TYPE = "key_cover_type"
        const val KEY_IS_SELF = "key_is_self"
        const val KEY_PREVIEW_TYPE = "key_preview_type"
        const val KEY_VIDEO_COVER = "key_video_cover"
        const val KEY_VIDEO_ID = "key_video_id"
        const val KEY_VIDEO_OFFSET = "key_video_offset"
        const val KEY_IMAGE_COVER = "key_image_cover"

        /** The cover is a video. */
        const val COVER_TYPE_VIDEO = 2

        /** Previews the video [cover] of the user's own library, as [previewType]. */
        @JvmStatic
        fun start(context: Context, cover: VideoCover?, previewType: Int) {
            val intent = Intent(context, ProfileCoverPreviewActivity::class.java)
                    .putExtra(KEY_COVER_TYPE, COVER_TYPE_VIDEO)
                    .putExtra(KEY_IS_SELF, true)
                    .putExtra(KEY_PREVIEW_TYPE, previewType)
                    .putExtra(KEY_VIDEO_COVER, cover?.video)
                    .putExtra(KEY_VIDEO_ID, cover?.videoId)
                    .putExtra(KEY_VIDEO_OFFSET, cover?.offset ?: 0)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /** Previews [user]'s cover ([isSelf]: the user's own): the video cover when there is one, else the picture. */
        @JvmStatic
        fun start(context: Context, user: User, isSelf: Boolean) {
            val videoCover = user.videoCover
            val intent = Intent(context, ProfileCoverPreviewActivity::class.java)
                    .putExtra(KEY_IS_SELF, isSelf)
                    .putExtra(KEY_PREVIEW_TYPE, 2)
            if (videoCover?.video != null) {
                intent.putExtra(KEY_COVER_TYPE, COVER_TYPE_VIDEO)
                        .putExtra(KEY_VIDEO_COVER, videoCover.video)
                        .putExtra(KEY_VIDEO_ID, videoCover.videoId)
                        .putExtra(KEY_VIDEO_OFFSET, videoCover.offset ?: 0)
            } else {
                intent.putExtra(KEY_IMAGE_COVER, user.coverUrls?.firstOrNull())
            }
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
