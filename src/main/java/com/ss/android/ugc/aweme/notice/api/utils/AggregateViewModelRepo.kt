package com.ss.android.ugc.aweme.notice.api.utils

/** The repo that an activity's AggregateViewModel shares among the pages it holds. */
class AggregateViewModelRepo
