package com.ss.android.ugc.aweme.profile.util

import java.io.File

/** The files of a profile's head: its cover. */
object HeadUtils {
    /** A new file for the part of a video cut to be the cover. */
    @JvmStatic
    fun getProfileVideoCoverCropFile(): File = ProfileCoverFiles.createVideoCropFile()
}
