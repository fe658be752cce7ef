/*
 * Exposes a property reference to ProfileImageCoverListState's coverListState field.
 */
package com.ss.android.ugc.aweme.profile.cover.viewmodel

internal val ImageCoverListStateProperty
    get() = ProfileImageCoverListState::coverListState
