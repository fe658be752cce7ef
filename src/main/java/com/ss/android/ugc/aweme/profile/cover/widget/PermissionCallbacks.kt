package com.ss.android.ugc.aweme.profile.cover.widget

import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.ss.android.ugc.aweme.permission.PermissionUtils
import com.ss.android.ugc.aweme.profile.cover.ProfileVideoCoverPreviewFragment
import com.ss.android.ugc.aweme.profile.util.ProfileCoverFiles

/**
 * With read access to storage granted, the album is opened to pick the new cover (request 1): a video
 * on the video cover's preview, else a picture.
 */
class PermissionReadCallback(private val widget: PreviewOperatorWidget) : PermissionUtils.Callback {
    override fun onRequestPermissionsResult(permissions: Array<String>, grantResults: IntArray) {
        if (grantResults.any { it != PackageManager.PERMISSION_GRANTED }) return
        widget.selectedFile = null
        widget.startActivityForResult(Intent(Intent.ACTION_PICK)
                .setType(if (widget.dependency is ProfileVideoCoverPreviewFragment) "video/*" else "image/*"), 1)
    }
}

/**
 * With the camera and write access granted, the camera takes the new cover into a file of its own
 * (request 2), kept as the widget's selected file.
 */
class PermissionCameraCallback(private val widget: PreviewOperatorWidget) : PermissionUtils.Callback {
    override fun onRequestPermissionsResult(permissions: Array<String>, grantResults: IntArray) {
        if (grantResults.any { it != PackageManager.PERMISSION_GRANTED }) return
        val context = widget.hostActivity
        val file = ProfileCoverFiles.createPhotoFile()
        widget.selectedFile = file
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        widget.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), 2)
    }
}
