package com.ss.android.ugc.aweme.qrcode.v2

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.account.AccountService2
import com.ss.android.ugc.aweme.profile.util.ProfileShareHelper

/**
 * The signed-in user's QR code page: the account's name and the profile link that its code carries
 * (no QR encoder is in the build, so the code's picture is not drawn), and the share button
 * ([QRShareClickListener]), which shares the profile ([ProfileShareHelper.shareProfile]).
 */
class QRCodeActivityV2 : FragmentActivity() {
    /** The parameters the page was opened with, handed on to the profile's share. */
    @JvmField
    var shareParam: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.qr_code_activity_v2)
        shareParam = intent.extras
        val user = AccountService2.get().curUser
        findViewById<TextView>(R.id.qr_code_name).text = user?.nickname ?: getString(R.string.qr_code_signed_out)
        findViewById<TextView>(R.id.qr_code_link).text = user?.let { ProfileShareHelper.profileLink(it) }
        findViewById<TextView>(R.id.qr_code_share).setOnClickListener(QRShareClickListener(this))
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
