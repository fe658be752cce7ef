/*
 * Callback contract for toggling one contact's selection and replacing the contact list; both
 * methods accept null input.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel

import com.ss.android.ugc.aweme.im.service.model.IMContact

interface ContactSelectionListener {
    fun selectContact(contact: IMContact?, selected: Boolean): Boolean

    fun updateContacts(contacts: List<IMContact>?)
}
