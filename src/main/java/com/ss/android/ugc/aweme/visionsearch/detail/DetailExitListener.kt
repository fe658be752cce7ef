package com.ss.android.ugc.aweme.visionsearch.detail

/** Told by the detail page that [VisionSearchDetailListener.openDetail] opens when that page is left. */
interface DetailExitListener
