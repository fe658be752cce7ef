package com.ss.android.ugc.aweme.setting.viewmodel

import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.ext.list.ListState
import com.bytedance.jedi.arch.ext.list.Payload
import com.ss.android.ugc.aweme.setting.model.AuthInfoModel

/** The authorized apps shown on the auth management screens; the server sends them in one page. */
data class AuthInfoState(
    val listState: ListState<AuthInfoModel, Payload> = ListState(Payload(false))
) : JediState
