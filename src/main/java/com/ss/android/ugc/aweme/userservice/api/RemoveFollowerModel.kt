package com.ss.android.ugc.aweme.userservice.api

import com.ss.android.ugc.aweme.base.api.BaseResponse

/** The answer to removing a follower: status_code 0 when the user no longer follows the account. */
class RemoveFollowerModel : BaseResponse()
