package com.ss.android.ugc.aweme.qrcode.v2

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.account.AccountUserServiceLocator
import com.ss.android.ugc.aweme.profile.util.ProfileShareHelper

/**
 * The signed-in user's QR code page: the account's name, the QR code of its profile link (drawn with
 * zxing) and the link, and the share button ([QRShareClickListener]), which shares the profile
 * ([ProfileShareHelper.shareProfile]).
 */
class QRCodeActivityV2 : FragmentActivity() {
    /** The parameters the page was opened with, handed on to the profile's share. */
    @JvmField
    var shareParam: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.qr_code_activity_v2)
        shareParam = intent.extras
        val user = AccountUserServiceLocator.get().curUser
        findViewById<TextView>(R.id.qr_code_name).text = user?.nickname ?: getString(R.string.qr_code_signed_out)
        val link = user?.let { ProfileShareHelper.profileLink(it) }
        findViewById<TextView>(R.id.qr_code_link).text = link
        if (link != null) {
            findViewById<ImageView>(R.id.qr_code_image).setImageBitmap(qrCode(link, QR_SIZE))
        }
        findViewById<TextView>(R.id.qr_code_share).setOnClickListener(QRShareClickListener(this))
    }

    /** The QR code of [text], [size] pixels square, black on white. */
    private fun qrCode(text: String, size: Int): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        val pixels = IntArray(size * size) { if (matrix.get(it % size, it / size)) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        private const val QR_SIZE = 480
    }
}
