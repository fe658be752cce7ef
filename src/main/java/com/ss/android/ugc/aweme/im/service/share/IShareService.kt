package com.ss.android.ugc.aweme.im.service.share

import com.ss.android.ugc.aweme.base.ResultCallback
import com.ss.android.ugc.aweme.im.service.model.IMContact
import com.ss.android.ugc.aweme.sharer.ui.SharePackage

/** The IM module's sharing of a package (a video ...) to chat contacts. */
interface IShareService {
    /** The contacts to offer: the account's single chats, as the IM client holds them. */
    fun fetchContacts(callback: (List<IMContact>) -> Unit)

    /** Asks in the share dialog, then sends the package to the contacts; [callback] is told true once sent, false on cancel. */
    fun share(sharePackage: SharePackage, contacts: List<IMContact>, callback: ResultCallback<Boolean>? = null)

    /** Shows all the contacts to pick one to send the package to. */
    fun shareToContactList(sharePackage: SharePackage)

    /** Sends the package at once to the contacts (users and group chats). */
    fun shareToContacts(sharePackage: SharePackage, contacts: List<Any>)
}
