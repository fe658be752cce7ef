package com.ss.android.ugc.aweme.tools.cutsamemv.model

/** The templates loaded so far for one category of the template feed. */
class MvFeed
