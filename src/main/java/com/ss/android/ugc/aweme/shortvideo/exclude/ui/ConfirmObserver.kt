/*
 * Turns a confirm event into a result built from the view model's excluded users. It collects the
 * secUid of each non-null user, then reads the public flag, either from a PatchProxy result on the
 * activity's redirect or from permissionLiveData. When the flag is true, the secUids go to
 * updateExcludedUsers with the keyword and max count. Otherwise the user list goes back to the
 * caller as the activity result.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.Serializable

/**
 * activity is internal so that PublishResultConsumer and ErrorConsumer can reach it through
 * parent.activity.
 */
class ConfirmObserver internal constructor(internal val activity: ExcludeActivity) : Observer<Unit> {
    override fun onChanged(t: Unit) {
        if (!PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 176625).isSupported) {
            val intent = Intent()
            // Null entries are skipped, so secUids can be shorter than excludedUsers, and an empty
            // selection sends an empty list.
            val secUids: MutableList<String> = ArrayList()
            for (user in ExcludeActivity.getViewModel(activity).excludedUsers) {
                if (user != null) {
                    secUids.add(user.secUid)
                }
            }
            val permissionResult = PatchProxy.proxy(arrayOf<Any>(), activity, ExcludeActivity.changeQuickRedirect, false, 176651)
            val selectPublic = if (permissionResult.isSupported) {
                permissionResult.result as Boolean
            } else {
                activity.permissionLiveData.value as Boolean
            }
            if (selectPublic) {
                // Saves the list on the server instead of handing it back to the caller
                val viewModel = ExcludeActivity.getViewModel(activity)
                val keyword = activity.getKeyword()
                val maxCountResult = PatchProxy.proxy(arrayOf<Any>(), activity, ExcludeActivity.changeQuickRedirect, false, 176645)
                // The max count comes from the same kind of PatchProxy check, or from
                // maxCountLiveData.
                val maxCount = if (maxCountResult.isSupported) maxCountResult.result as Int else activity.maxCountLiveData.value
                val disposable = viewModel.updateExcludedUsers(keyword, maxCount, secUids)
                        .subscribe(PublishResultConsumer(this), ErrorConsumer(this))
                // The subscription is kept in activity.disposables, and both consumers finish the
                // activity themselves.
                activity.disposables.add(disposable)
            } else {
                intent.putExtra("extra_selected_user_list", ExcludeActivity.getViewModel(activity).excludedUsers as? Serializable)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
