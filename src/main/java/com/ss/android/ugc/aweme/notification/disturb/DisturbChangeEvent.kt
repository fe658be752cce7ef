package com.ss.android.ugc.aweme.notification.disturb

/** The account whose notices carry [key] was muted (enabled false) or heard again. */
class DisturbChangeEvent(val key: Int, val enabled: Boolean)
