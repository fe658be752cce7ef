/*
 * Refers to ProfileVideoCoverListState's coverListState field, which onStoreCreated passes to the
 * list middleware.
 */
package com.ss.android.ugc.aweme.profile.cover.viewmodel

internal val VideoCoverListStateProperty
    get() = ProfileVideoCoverListState::coverListState
