package com.ss.android.ugc.aweme.discover

/** One entry of [StarData]'s reports; the first commit reads none of its fields. */
class StarReport
