package com.ss.android.ugc.aweme.commerce.sdk.seeding.ui

import android.view.View

/** The seeding page's campaign image, which [CampaignImageControllerListener] widens to the loaded picture's shape. */
class FeedUtils(@JvmField val mIvCampaign: View)
