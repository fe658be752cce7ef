/*
 * Declares yes/no checks on a nullable Aweme's link: expiry, whether it can show, and whether it
 * can show at a position.
 */
package com.ss.android.ugc.aweme.commercialize.link

import com.ss.android.ugc.aweme.feed.model.Aweme

interface AdLinkChecker {
    fun isLinkExpired(aweme: Aweme?): Boolean

    fun canShowLink(aweme: Aweme?): Boolean

    fun canShowLinkAt(aweme: Aweme?, position: Int): Boolean
}
