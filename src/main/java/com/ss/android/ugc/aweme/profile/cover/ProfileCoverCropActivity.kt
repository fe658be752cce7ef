package com.ss.android.ugc.aweme.profile.cover

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ss.android.ugc.aweme.R

/**
 * Crops a cover picked from the phone and makes it the user's: hosts the crop page of the cover's
 * type (0 a picture, 1 a video).
 */
class ProfileCoverCropActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_cover_crop_activity)
        if (savedInstanceState != null) return
        val fragment = when (intent.getIntExtra(ProfileCoverCropFragment.KEY_COVER_TYPE, 0)) {
            0 -> ProfileImageCoverCropFragment()
            1 -> ProfileVideoCoverCropFragment()
            else -> null
        }
        if (fragment == null) {
            finish()
            return
        }
        fragment.arguments = intent.extras
        supportFragmentManager.beginTransaction().add(R.id.profile_cover_crop_container, fragment).commit()
    }

    companion object {
        /** Crops the cover at [path], of [type] (0 a picture, 1 a video). */
        @JvmStatic
        fun start(activity: Activity, path: String, type: Int) {
            activity.startActivity(Intent(activity, ProfileCoverCropActivity::class.java)
                    .putExtra(ProfileCoverCropFragment.KEY_LOCAL_PATH, path)
                    .putExtra(ProfileCoverCropFragment.KEY_COVER_TYPE, type))
        }
    }
}
