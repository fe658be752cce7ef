package com.ss.android.ugc.aweme.im.sdk.common

import androidx.lifecycle.ViewModel

/** The view model behind a list screen of T rows. */
abstract class ListViewModel<T> : ViewModel()
