package com.ss.android.ugc.aweme.commerce.sdk.hostimpl.status

/** The commerce host's status helper, made one per use by StatusHelperFactory. */
class StatusHelper
