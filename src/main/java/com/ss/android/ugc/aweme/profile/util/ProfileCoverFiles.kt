package com.ss.android.ugc.aweme.profile.util

import com.bytedance.ies.ugc.appcontext.AppContextManager
import java.io.File

/** The files a new profile cover passes through: the photo taken for it and the cropped picture. */
object ProfileCoverFiles {
    private fun dir(): File = File(AppContextManager.getApplicationContext().cacheDir, "profile_cover").apply { mkdirs() }

    /** A new file for the cropped cover. */
    @JvmStatic
    fun createCropFile(): File = File(dir(), "crop_${System.currentTimeMillis()}.jpg")

    /** A new file for the photo the camera takes. */
    @JvmStatic
    fun createPhotoFile(): File = File(dir(), "photo_${System.currentTimeMillis()}.jpg")
}
