package com.ss.android.ugc.aweme.feed.model.cloudgame

import java.io.Serializable

/** The cloud game a video carries (Aweme's "cloud_game"). */
class CloudGameStruct : Serializable
