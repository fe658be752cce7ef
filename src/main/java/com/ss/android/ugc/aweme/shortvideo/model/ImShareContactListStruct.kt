package com.ss.android.ugc.aweme.shortvideo.model

import java.io.Serializable

/** The chat contacts that a new post is shared to once it is published. */
class ImShareContactListStruct(var data: List<ImShareContactStruct>? = null) : Serializable
