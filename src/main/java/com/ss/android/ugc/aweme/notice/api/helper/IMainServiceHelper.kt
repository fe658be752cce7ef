package com.ss.android.ugc.aweme.notice.api.helper

/** What the notice module asks of the main module. */
interface IMainServiceHelper
