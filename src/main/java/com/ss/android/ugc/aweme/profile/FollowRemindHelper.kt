package com.ss.android.ugc.aweme.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.account.AccountProxyService
import com.ss.android.ugc.aweme.detail.ui.DetailFragment
import com.ss.android.ugc.aweme.detail.ui.DetailPageFragment
import com.ss.android.ugc.aweme.lancet.ProfileSchemeHandler
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.ui.ProfileEditActivity
import com.ss.android.ugc.aweme.profile.util.ProfileTagLayoutManager

/**
 * Gives the page of the video author's profile beside a detail screen's feed. The author's profile
 * page is the profile part's activity, which [AuthorProfilePage] opens.
 */
object FollowRemindHelper {
    /**
     * The page beside the feed: once shown, it opens the profile of the author of the video the feed
     * page ([DetailPageFragment]) shows by its route and turns the pager back to the video.
     */
    class AuthorProfilePage : Fragment() {
        override fun onResume() {
            super.onResume()
            (parentFragment as DetailFragment).childFragmentManager.fragments.filterIsInstance<DetailPageFragment>()
                    .firstOrNull()?.getCurrentAweme()?.author?.let {
                ProfileSchemeHandler.handleProfileUri(Uri.parse("aweme://user/profile/" + it.uid).buildUpon()
                        .appendQueryParameter("sec_user_id", it.secUid ?: "").build().toString())
            }
            val pager = (parentFragment as DetailFragment).pagerItems.pager
            pager.post { pager.currentItem = 0 }
        }
    }

    class Service {
        val profilePageClass: Class<out Fragment> = AuthorProfilePage::class.java

        fun newProfileTagLayoutManager(layout: LinearLayout, maxWidth: Int, showAge: Boolean, showLocation: Boolean) =
                ProfileTagLayoutManager(layout, maxWidth, showAge, showLocation)

        /**
         * After a follow from [enterFrom], asks the account to complete its own profile when it has no
         * signature yet; the dialog's button opens the profile editor.
         */
        fun showRemindUserCompleteProfileDialogAfterFollow(context: Context, enterFrom: String, event: String, user: User, followStatus: Int) {
            val me = AccountProxyService.userService().curUser ?: return
            if (followStatus == 0 || !me.signature.isNullOrEmpty()) return
            AlertDialog.Builder(context)
                    .setMessage(R.string.remind_complete_profile)
                    .setNegativeButton(R.string.remark_edit_cancel, null)
                    .setPositiveButton(R.string.remind_complete_profile_edit) { _, _ ->
                        context.startActivity(Intent(context, ProfileEditActivity::class.java))
                    }
                    .show()
        }
    }

    @JvmField
    val service = Service()

    val profileService: Service
        get() = service

    /** [Service.showRemindUserCompleteProfileDialogAfterFollow] of the profile service. */
    fun showRemindUserCompleteProfileDialogAfterFollow(context: Context, enterFrom: String, event: String, user: User, followStatus: Int) =
            service.showRemindUserCompleteProfileDialogAfterFollow(context, enterFrom, event, user, followStatus)
}
