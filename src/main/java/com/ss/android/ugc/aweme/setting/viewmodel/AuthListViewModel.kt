package com.ss.android.ugc.aweme.setting.viewmodel

import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ext.list.ListMiddleware
import com.bytedance.jedi.arch.ext.list.Payload
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.setting.model.AuthAppListResponse
import com.ss.android.ugc.aweme.setting.model.AuthInfoModel
import com.ss.android.ugc.aweme.setting.repository.AuthRepository
import io.reactivex.Single

/**
 * Loads the apps authorized for the account into the list state (one page, no more) as soon as the
 * view model starts, and removes one: deleteAuth asks the server, clearAuth then drops the app from
 * the shown list.
 */
class AuthListViewModel : JediViewModel<AuthInfoState>() {
    private val repository = AuthRepository()

    val listMiddleware = ListMiddleware<AuthInfoState, AuthInfoModel, Payload>({
        repository.authListRepository.a(Unit).map { (it as AuthAppListResponse).appList to Payload(false) }
    })

    override fun defaultState() = AuthInfoState()

    override fun onStoreCreated() {
        listMiddleware.a(AuthInfoState::listState) { copy(listState = it) }
        attachMiddleware(listMiddleware)
        listMiddleware.refresh()
    }

    fun deleteAuth(clientKey: String): Single<BaseResponse> =
        repository.authDeleteRepository.a(clientKey).map { it as BaseResponse }.firstOrError()

    fun clearAuth(clientKey: String) = withState { state ->
        listMiddleware.replaceList(state.listState.list.filter { it.clientKey != clientKey })
    }
}
