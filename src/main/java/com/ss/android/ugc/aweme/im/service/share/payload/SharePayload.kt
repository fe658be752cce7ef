package com.ss.android.ugc.aweme.im.service.share.payload

import com.ss.android.ugc.aweme.sharer.ui.SharePackage

/** What a share to contacts carries: the package being shared (its kind and details in extras). */
class SharePayload(@JvmField val sharePackage: SharePackage)
