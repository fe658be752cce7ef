package com.ss.android.ugc.aweme.profile.model

import java.io.Serializable

/** One of the server's need_points: a place of the profile that wants a yellow point. No caller reads its fields. */
class NeedPointStruct : Serializable
