package com.ss.android.ugc.aweme.poi.ui.upload

import android.content.Intent
import android.os.Bundle
import com.ss.android.ugc.aweme.base.AmeActivity

/**
 * Picks a picture for a place's head image ("poi_id") with the device's picture picker, then
 * opens its preview, from which it is uploaded.
 */
class ChooseImageActivity : AmeActivity() {
    private var poiId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        poiId = intent.getStringExtra("poi_id").orEmpty()
        if (savedInstanceState == null) {
            ChooseImageActivityHelper.dispatchPreDraw(this)
        }
    }

    /** Asks the picker for one picture before the page is drawn. */
    fun runBeforePreDraw() {
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && uri != null) {
            startActivity(Intent(this, PoiUploadImagePreviewActivity::class.java)
                    .putExtra("poi_id", poiId)
                    .putExtra("image_uri", uri.toString()))
        }
        finish()
    }

    companion object {
        private const val REQUEST_PICK = 1
    }
}
