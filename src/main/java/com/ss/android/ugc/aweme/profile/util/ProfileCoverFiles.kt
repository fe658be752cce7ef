package com.ss.android.ugc.aweme.profile.util

import com.bytedance.ies.ugc.appcontext.AppContextManager
import java.io.File

/** The files a new profile cover passes through: the photo taken for it, the cropped picture and the cut video. */
object ProfileCoverFiles {
    private fun dir(): File = File(AppContextManager.getApplicationContext().cacheDir, "profile_cover").apply { mkdirs() }

    /** A new file for the cropped cover. */
    @JvmStatic
    fun createCropFile(): File = File(dir(), "crop_${System.currentTimeMillis()}.jpg")

    /** A new file for the cover cropped on the older crop page. */
    @JvmStatic
    fun createCoverFile(): File = createCropFile()

    /** A new file for the part of a video cut to be the cover. */
    @JvmStatic
    fun createVideoCropFile(): File = File(dir(), "video_crop_${System.currentTimeMillis()}.mp4")

    /** A new file for the photo the camera takes. */
    @JvmStatic
    fun createPhotoFile(): File = File(dir(), "photo_${System.currentTimeMillis()}.jpg")
}
