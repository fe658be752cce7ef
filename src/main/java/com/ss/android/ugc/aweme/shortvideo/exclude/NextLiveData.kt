package com.ss.android.ugc.aweme.shortvideo.exclude

/** The exclude screens' LiveData whose observers may skip its current value: the app's NextLiveData. */
typealias NextLiveData<T> = com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData<T>
