package com.ss.android.ugc.aweme.live.model

import java.io.Serializable

/** A live room on a special topic's card. */
class LiveRoom : Serializable
