package com.ss.android.ugc.aweme.im.service.share

/** Where a share goes from the share panel or its after-share toast (a chat, a platform ...). */
interface ShareTarget
