package com.ss.android.ugc.aweme.utils

import android.content.Context
import android.widget.TextView
import com.ss.android.ugc.aweme.R

/** The enterprise mark after a user's name: shown for a user with an enterprise verify reason. */
object EnterpriseVerifyUtils {
    /** A user without a reason (or no user: both null) shows no mark. */
    @JvmStatic
    fun setEnterpriseVerify(context: Context, customVerify: String?, enterpriseVerifyReason: String?, nameView: TextView) {
        val mark = if (enterpriseVerifyReason.isNullOrEmpty()) null else context.getDrawable(R.drawable.enterprise_verify_mark)
        nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, mark, null)
    }
}
