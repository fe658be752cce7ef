/*
 * Previews a picture picked for a place and uploads it when the confirm button is tapped. onCreate
 * reads the place id and image uri from the intent and binds the presenter to an upload request
 * model and to this activity as its view. It then asks the helper to dispatch the pre-draw step
 * and may show the upload tip. The presenter's answer comes back through onUploadSuccess, which
 * closes the page with RESULT_OK, or onUploadFailed. onDestroy unbinds the view.
 */
package com.ss.android.ugc.aweme.poi.ui.upload

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.AmeActivity
import com.ss.android.ugc.aweme.component.music.MusicService
import com.ss.android.ugc.aweme.poi.model.PoiImageUploadResult

/**
 * The picture picked for a place's head image ("poi_id", "image_uri"), and its upload; the upload
 * tip shows first unless it was turned off.
 */
class PoiUploadImagePreviewActivity : AmeActivity(), PoiUploadView {
    private val presenter = PoiUploadPresenter()
    private var poiId = ""
    private var imageUri = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.poi_upload_image_preview)
        // Missing extras become empty strings, so an upload is still sent, with "" rather than
        // null.
        poiId = intent.getStringExtra("poi_id").orEmpty()
        imageUri = intent.getStringExtra("image_uri").orEmpty()
        presenter.bindModel(PoiUploadImageRequest())
        presenter.bindView(this)
        findViewById<android.view.View>(R.id.poi_upload_confirm).setOnClickListener {
            presenter.sendRequest(poiId, imageUri, "1")
        }
        PoiUploadImagePreviewActivityHelper.dispatchPreDraw(this)
        // The null check keeps the tip from showing again when the activity is recreated, such as
        // after a rotation.
        if (savedInstanceState == null && MusicService.createIMusicServicebyMonsterPlugin(false).getShowUploadImgTipDialog()) {
            PoiUploadTipDialog(this).show()
        }
    }

    /** Shows the picked picture before the page is drawn. */
    fun runBeforePreDraw() {
        findViewById<ImageView>(R.id.poi_upload_preview).setImageURI(Uri.parse(imageUri))
    }

    override fun onUploadSuccess(result: PoiImageUploadResult?) {
        PoiUploadImagePreviewActivityHelper.showToastSafely(Toast.makeText(this, R.string.poi_upload_success, Toast.LENGTH_SHORT))
        // RESULT_OK tells the caller the upload succeeded.
        setResult(RESULT_OK)
        finish()
    }

    /**
     * The page stays open after a failure, so the user can tap confirm to send again.
     */
    override fun onUploadFailed(e: Exception) {
        PoiUploadImagePreviewActivityHelper.showToastSafely(Toast.makeText(this, R.string.poi_upload_failed, Toast.LENGTH_SHORT))
    }

    override fun onDestroy() {
        // The presenter is detached from this activity as the page goes away.
        presenter.unBindView()
        super.onDestroy()
    }
}
