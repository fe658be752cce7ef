package com.ss.android.ugc.aweme.profile.ui.widget

import android.content.Context
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.ss.android.api.ApiConstants
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.app.api.error.ApiErrorHandler
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.userservice.jedi.JediRepositories
import com.ss.android.ugc.aweme.userservice.jedi.model.JediRemarkApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Asks for a remark name for [user], offering [remarkName] (e.g. the name in the contacts); saving
 * sends it to the server, sets it on the user and on the shared user cache's one (which the share's contacts read)
 * and tells [callback]. [type] tells where it was asked (1: right after a follow).
 */
class RemarkEditDialog(private val context: Context) {
    var user: User? = null
    var remarkName: String? = null
    var type: Int = 0
    var callback: RemarkEditCallback? = null

    fun show() {
        val user = user ?: return
        val input = EditText(context).apply {
            id = R.id.remark_edit_input
            setText(remarkName)
        }
        AlertDialog.Builder(context)
                .setTitle(R.string.remark_edit_title)
                .setView(input)
                .setNegativeButton(R.string.remark_edit_cancel, null)
                .setPositiveButton(R.string.remark_edit_save) { _, _ -> save(user, input.text.toString()) }
                .show()
    }

    private fun save(user: User, name: String) {
        (RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false) as IRetrofitFactory)
                .createBuilder(ApiConstants.API_URL).build().create(JediRemarkApi::class.java)
                .commitRemarkName(name, user.uid, user.secUid ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    user.remarkName = name
                    JediRepositories.getUserCache().load(user.uid)?.remarkName = name
                    callback?.onRemarkComplete()
                }, { ApiErrorHandler.handleException(context, it) })
    }
}
