package com.ss.android.ugc.aweme.setting.model

/** One entry (a url or a response rule) of UnexpectedNetworkMonitorConfig; no field is read yet. */
class UnexpectedConfig
