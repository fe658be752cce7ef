package com.ss.android.ugc.aweme.im.sdk.media.choose.config

import java.io.Serializable

/**
 * How the media chooser was opened: the caller's choose type, handed back with the result.
 */
class MediaChooseConfig(val chooseType: Int) : Serializable
