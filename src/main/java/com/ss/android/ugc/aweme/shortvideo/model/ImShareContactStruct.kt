package com.ss.android.ugc.aweme.shortvideo.model

import java.io.Serializable

/** A chat contact (a user or a group) that a new post is shared to once it is published. */
abstract class ImShareContactStruct : Serializable
