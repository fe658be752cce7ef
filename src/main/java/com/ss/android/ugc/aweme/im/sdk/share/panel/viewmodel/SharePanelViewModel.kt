package com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel

import com.ss.android.ugc.aweme.im.sdk.share.panel.empty.MoreContact
import com.ss.android.ugc.aweme.im.service.model.IMContact

/** The share panel's row of contacts: what a tap on a contact, or on the "more" cell at its end, does. */
class SharePanelViewModel(private val onContact: (IMContact) -> Unit, private val onMore: () -> Unit) {
    fun onCellClick(contact: IMContact) {
        if (contact is MoreContact) onMore() else onContact(contact)
    }
}
