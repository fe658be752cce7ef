/*
 * Loads users for a permission value, and records in permittedLiveData whether a shield request
 * succeeded. loadUsers republishes the users already held, fetches a page and replaces users with
 * it. A failed load is only reported through ExceptionReporter. shield routes its answer through
 * the two permission consumer classes. All requests go into disposables, and onCleared disposes
 * them.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.common.utility.collection.CollectionUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.shortvideo.api.ExcludeApi
import com.ss.android.ugc.aweme.shortvideo.api.PublishPermissionResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class PublishPermissionViewModel : ViewModel() {
    @JvmField
    val usersLiveData: MutableLiveData<List<User>> = MutableLiveData()
    @JvmField
    val permittedLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Replaced as a whole on each successful load; usersLiveData may hold this same instance after
     * the early republish.
     */
    @JvmField
    val users: MutableList<User> = mutableListOf()

    fun loadUsers(permission: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(permission), this, patchRedirect, false, 176609).isSupported) {
            return
        }

        // Show the users loaded so far while the request is running.
        if (!CollectionUtils.isEmpty(users)) {
            usersLiveData.value = users
        }

        // Errors go to the shared ErrorLoggingConsumer, so a failed load leaves users and
        // usersLiveData as they were.
        val disposable = ExcludeApi.service.fetchPermissionUsers(0, permission).subscribe(object : Consumer<PublishPermissionResponse> {
            override fun accept(response: PublishPermissionResponse) {
                if (PatchProxy.proxy(arrayOf<Any?>(response), this, patchRedirect, false, 176604).isSupported) {
                    return
                }

                if (response.status_code == 0) {
                    val responseUsers = response.users

                    // A success without users changes nothing and emits nothing.
                    responseUsers?.let {
                        // Each call replaces the list with this first page. The LiveData only
                        // receives this response's users.
                        users.clear()
                        users.addAll(it)

                        usersLiveData.value = it
                    }
                } else {
                    // A non-zero status is only reported; users and the LiveData keep their
                    // previous values.
                    ExceptionReporter.reportMessage("code: ${response.status_code}, msg: ${response.status_msg}")
                }
            }
        }, ErrorLoggingConsumer)

        disposables.add(disposable)
    }

    /** The users the post [awemeId] is hidden from; with no post, the account's last choice. */
    fun loadExcludedUsers(awemeId: String?) {
        // Passes awemeId through unchanged as loadUsers' permission argument.
        loadUsers(awemeId)
    }

    /** Asks the server to recommend the account's posts again (0) or not (1); the answer goes to permittedLiveData. */
    fun shield(type: Int) {
        disposables.add(ExcludeApi.service.shield(type).subscribe(PermissionUpdateConsumer(this), PermissionErrorConsumer(this)))
    }

    class PermissionUpdateConsumer(val model: PublishPermissionViewModel) : Consumer<BaseResponse> {
        override fun accept(r: BaseResponse) {
            if (PatchProxy.proxy(arrayOf<Any?>(r), this, patchRedirect, false, 176606).isSupported) {
                return
            }

            // True only for status 0. The reporter gets the code and message of every response,
            // successes included.
            model.permittedLiveData.value = r.status_code == 0

            ExceptionReporter.reportMessage("code: ${r.status_code}, msg: ${r.status_msg}")
        }

        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }
    }

    class PermissionErrorConsumer(val model: PublishPermissionViewModel) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            if (PatchProxy.proxy(arrayOf<Any?>(t), this, patchRedirect, false, 176607).isSupported) {
                return
            }

            // Any error counts as not permitted, and the exception itself is reported.
            model.permittedLiveData.value = false

            ExceptionReporter.reportException(t)
        }

        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * One shared instance serves every loadUsers call; its only state is its own patchRedirect.
     */
    object ErrorLoggingConsumer : Consumer<Throwable> {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        override fun accept(throwable: Throwable) {
            if (PatchProxy.proxy(arrayOf<Any?>(throwable), this, patchRedirect, false, 176605).isSupported) {
                return
            }

            ExceptionReporter.reportException(throwable)
        }
    }

    public override fun onCleared() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 176608).isSupported) {
            return
        }

        // Running requests are cancelled, and any request started after this is disposed as soon
        // as it is added.
        disposables.dispose()
    }

    @JvmField
    val disposables = CompositeDisposable()

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
