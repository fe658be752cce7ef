/*
 * Holds an exclude list of users. ExcludeUserListConsumer takes a response and, on status 0,
 * appends its users to excludedUsers and publishes them through users. Any other status is
 * reported with its code and message. ExcludeUserErrorConsumer reports stream errors. disposables
 * collects subscriptions and is disposed in onCleared, so that work ends with the view model.
 */
package com.ss.android.ugc.aweme.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import com.ss.android.ugc.aweme.profile.model.User
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class ExcludeSettingViewModel : ViewModel() {
    /**
     * Carries only the latest response's list, not the accumulated excludedUsers.
     */
    val users = MutableLiveData<List<User>>()

    /**
     * Grows with every successful response and is not cleared in this file, so a user delivered
     * twice appears twice.
     */
    val excludedUsers = mutableListOf<User>()

    val disposables = CompositeDisposable()

    override fun onCleared() {
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, quickRedirect, false, 165893).isSupported) {
            disposables.dispose()
        }
    }

    class ExcludeUserListConsumer(private val model: ExcludeSettingViewModel) : Consumer<ExcludeUserResponse> {

        override fun accept(response: ExcludeUserResponse) {
            if (!PatchProxy.proxy(arrayOf<Any?>(response), this, quickRedirect, false, 165891).isSupported) {
                // A zero status with null users changes neither field.
                if (response.status_code == 0) {
                    response.users?.let {
                        model.excludedUsers.addAll(it)
                        // LiveData.setValue must be called on the main thread, so this consumer
                        // has to be observed there.
                        model.users.value = it
                    }
                } else {
                    ExceptionReporter.reportMessage("code: ${response.status_code}, msg: ${response.status_msg}")
                }
            }
        }

        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

    }

    object ExcludeUserErrorConsumer : Consumer<Throwable> {

        override fun accept(throwable: Throwable) {
            if (!PatchProxy.proxy(arrayOf<Any?>(throwable), this, quickRedirect, false, 165892).isSupported) {
                ExceptionReporter.reportException(throwable)
            }
        }

        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null

    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

}
