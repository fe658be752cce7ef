/*
 * Shows a locally picked image in a pinch-zoom view, maps the crop window drawn over it onto the
 * bitmap's pixels, saves the cut-out to a file and uploads it. Observers registered in d() react
 * to view model state: a path loads the bitmap, a rect sets the display window, and status 5 crops
 * on a background thread before uploading from the UI thread. The upload callbacks write the
 * uploaded uri, the uploading flag and a failure status back to the view model. cropImageBitmap
 * and cropRect are shared between the observers and cropImage.
 */
package com.ss.android.ugc.aweme.profile.cover.widget

import android.graphics.Bitmap
import android.graphics.Rect
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import bolts.Task
import com.bytedance.common.utility.BitmapUtils
import com.bytedance.jedi.arch.ao
import com.bytedance.jedi.arch.d
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.app.api.error.ApiErrorHandler
import com.ss.android.ugc.aweme.base.arch.JediBaseWidget
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileCoverCropViewModel
import com.ss.android.ugc.aweme.profile.model.AvatarUri
import com.ss.android.ugc.aweme.profile.presenter.CoverUploadCallback
import com.ss.android.ugc.aweme.profile.presenter.CoverUploadPresenter
import com.ss.android.ugc.aweme.profile.ui.widget.PinchImageView
import com.ss.android.ugc.aweme.profile.util.ProfileCoverFiles

class CropImageDisplayWidget : JediBaseWidget(), CoverUploadCallback {

    /**
     * Set by the path observer and read on a background thread in cropImage; while null, cropImage
     * returns null.
     */
    private var cropImageBitmap: Bitmap? = null
    /**
     * In the same coordinates as the view's image bound; when null, cropImage saves the whole
     * bitmap.
     */
    private var cropRect: Rect? = null

    private val pinchImageViewLazy = lazy {
        b().findViewById<PinchImageView>(R.id.pinchImageView)
    }

    /**
     * The presenter registers this widget as its callback, so upload results arrive in
     * onUploadSuccess and onUploadFailed.
     */
    private val presenterLazy = lazy {
        CoverUploadPresenter().apply {
            callback = this@CropImageDisplayWidget
        }
    }

    private val cropViewModelLazy = lazy {
        val host = n()
        val vmName = ProfileCoverCropViewModel::class.java.name

        when (host) {
            is Fragment -> {
                var vm: ProfileCoverCropViewModel? = null

                // walk up the fragment tree until one of them provides the view model
                var fragment: Fragment? = host
                while (fragment != null) {
                    try {
                        vm = ViewModelProviders.of(fragment, d.a())
                            .get(vmName, ProfileCoverCropViewModel::class.java)
                        break
                    } catch (e: ao) {
                        fragment = fragment.parentFragment
                    }
                }

                // Used only when no fragment in the parent chain yields the model; any host that
                // is neither Fragment nor FragmentActivity throws.
                vm
                    ?: ViewModelProviders.of(host.requireActivity(), d.a())
                        .get(vmName, ProfileCoverCropViewModel::class.java)
            }
            is FragmentActivity -> ViewModelProviders.of(host, d.a()).get(
                vmName, ProfileCoverCropViewModel::class.java
            )
            else -> throw IllegalStateException()
        }
    }

    override fun c(): Int {
        return R.layout.widget_crop_cover_display
    }

    override fun d() {
        super.d()

        run {
            cropViewModel.a(CropImagePathSelector) { path ->
                val orientation = BitmapUtils.readPictureDegree(path)
                // Decoding is bounded to 1080 by 1080, then the result is rotated by the degree
                // read from the file, so later pixel math uses this rotated bitmap.
                val bitmap = BitmapUtils.getBitmapFromSD(
                    path,
                    1080,
                    1080
                )
                cropImageBitmap = BitmapUtils.rotateBitmap(bitmap, orientation)
                pinchImageView.setImageBitmap(cropImageBitmap)
            }

            cropViewModel.a(CropRectSelector) { rect ->
                cropRect = rect
                // A null rect still clears cropRect, but the view keeps its previous display
                // window.
                if (rect != null) {
                    pinchImageView.setDisplayWindowRect(rect)
                }
            }

            cropViewModel.a(CropStatusSelector) { status ->
                // crop
                if (status == 5) {
                    // Cropping and saving run off the main thread; the continuation returns to the
                    // UI thread before touching the view model and presenter.
                    Task.callInBackground {
                        // crop image here
                        cropImage()
                    }.continueWith({
                        if (it.isCompleted) {
                            // Null when cropImage found no bitmap or could not save the file.
                            val croppedPath = it.result

                            cropViewModel.setIsUploading(true)

                            presenter.upload(croppedPath)
                        }
                        null
                    }, Task.UI_THREAD_EXECUTOR)
                }
            }
        }
    }

    private val pinchImageView: PinchImageView
        get() = pinchImageViewLazy.value

    private val presenter: CoverUploadPresenter
        get() = presenterLazy.value

    private val cropViewModel: ProfileCoverCropViewModel
        get() = cropViewModelLazy.value

    override fun onUploadSuccess(uri: AvatarUri?) {
        cropViewModel.setUploadedAvatarUri(uri?.uri)
        cropViewModel.setIsUploading(false)
    }

    /**
     * Shows the error through the handler with a fallback string, reports it, then clears the
     * uploading flag and sets status 6.
     */
    override fun onUploadFailed(e: Exception?) {
        ApiErrorHandler.handleException(
            p(),
            e, R.string.fig
        )
        ExceptionReporter.report(e)

        cropViewModel.setIsUploading(false)
        cropViewModel.setStatus(6)
    }

    private fun cropImage(): String? {
        val bitmap = cropImageBitmap ?: return null

        val croppedFile = ProfileCoverFiles.createCropFile()

        val pinchImageView = pinchImageView

        val rect = cropRect
        val newBitmap = if (rect != null) {
            val absDisplayRect = pinchImageView.getImageBound(null)

            val originalCropLeft = rect.left
            val originalCropTop = rect.top

            // The crop's offset from the displayed image's edge, as a fraction of the displayed
            // width, scaled to bitmap pixels: an offset of 50 over a 500-wide display of a
            // 1000-pixel bitmap gives left 100.
            var left = ((originalCropLeft - absDisplayRect.left) / absDisplayRect.width() * bitmap.width).toInt()
            var top = ((originalCropTop - absDisplayRect.top) / absDisplayRect.height() * bitmap.height).toInt()
            var width = (rect.width() / absDisplayRect.width() * bitmap.width).toInt()
            var height = (rect.height() / absDisplayRect.height() * bitmap.height).toInt()

            // clamp the crop area to the bitmap bounds
            if (left < 0) {
                left = 0
            }
            if (top < 0) {
                top = 0
            }
            // Shrinks the size so the crop ends at the bitmap edge: left 900 and width 200 on a
            // 1000-wide bitmap give width 100. Clamping left to 0 does not change the width.
            if (left + width > bitmap.width) {
                width = bitmap.width - left
            }
            if (top + height > bitmap.height) {
                height = bitmap.height - top
            }

            // If createBitmap yields null, the uncropped bitmap is saved instead.
            Bitmap.createBitmap(bitmap, left, top, width, height).run {
                return@run if (this == null) {
                    bitmap
                } else {
                    this
                }
            }
        } else {
            bitmap
        }

        // The path is returned only when the save succeeds; otherwise the caller gets null.
        if (BitmapUtils.saveBitmapToSD(newBitmap, croppedFile.parent, croppedFile.name)) {
            return croppedFile.getAbsolutePath()
        }

        return null
    }
}
