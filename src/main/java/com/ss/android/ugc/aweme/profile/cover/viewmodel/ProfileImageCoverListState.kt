/*
 * Holds the image cover picker's state: an optional selected image, defaulting to none, and a list
 * state of image URL models built from a new Payload.
 */
package com.ss.android.ugc.aweme.profile.cover.viewmodel

import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.ext.list.ListState
import com.bytedance.jedi.arch.ext.list.Payload
import com.ss.android.ugc.aweme.base.model.UrlModel

data class ProfileImageCoverListState constructor(
    val selectedImageCover: UrlModel? = null,
    val coverListState: ListState<UrlModel, Payload> = ListState(
        Payload()
    )
) : JediState
