/*
 * Groups four push sections under their JSON keys; each defaults to an instance built with no
 * arguments, so a plain constructor call leaves none null.
 */
package com.bytedance.android.xr.xrsdk_api.model

import com.google.gson.annotations.SerializedName

data class PushData(
    @SerializedName("invite")
    var invite: InviteParam = InviteParam(),
    @SerializedName("cancel_invite")
    var cancel_invite: CancelInviteParam = CancelInviteParam(),
    @SerializedName("leave_call")
    var leave_call: LeaveCallParam = LeaveCallParam(),
    @SerializedName("join_call")
    var join_call: JoinCallParam = JoinCallParam()
)
