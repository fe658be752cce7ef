/*
 * Starts CrossPlatformActivity with the url as its data and the two hide flags as extras; one
 * shared instance serves every caller, whatever allowNull says.
 */
package com.ss.android.ugc.aweme.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ss.android.ugc.aweme.crossplatform.activity.CrossPlatformActivity
import com.ss.android.ugc.aweme.notice.api.helper.SchemaPageHelper

/** Opens a link's page in the app's web container. */
class SchemaPageHelperImpl : SchemaPageHelper {

    override fun openCrossPlatformActivity(context: Context, hideNavBar: Boolean, hideStatusBar: Boolean, url: String?) {
        val intent = Intent(context, CrossPlatformActivity::class.java)
            .setData(Uri.parse(url))
            .putExtra("hide_nav_bar", hideNavBar)
            .putExtra("hide_status_bar", hideStatusBar)
        // Starting an activity from a context that is not an activity, such as the application,
        // needs a new task, or Android refuses the start.
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    companion object {
        private val INSTANCE = SchemaPageHelperImpl()

        @JvmStatic
        fun createSchemaPageHelperbyMonsterPlugin(allowNull: Boolean): SchemaPageHelper = INSTANCE
    }
}
