package com.ss.android.ugc.aweme.visionsearch.detail

/** The search page's source of more videos, handed to the detail page that [VisionSearchDetailListener.openDetail] opens. */
interface DataFetcher
