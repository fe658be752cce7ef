package com.ss.android.ugc.aweme.specact.resource

/** Told when a [ResourceSource] that was asked to prepare is done. */
interface ResourceCallback
