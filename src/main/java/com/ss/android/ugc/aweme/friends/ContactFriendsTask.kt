/*
 * Declares a Lego task that refreshes ContactsCache once boot has finished. Its key, process and
 * trigger type are taken from the TaskKeys and LegoTaskHelper defaults.
 */
package com.ss.android.ugc.aweme.friends

import android.content.Context
import com.ss.android.ugc.aweme.friends.contact.ContactsCache
import com.ss.android.ugc.aweme.lego.LegoProcess
import com.ss.android.ugc.aweme.lego.LegoTask
import com.ss.android.ugc.aweme.lego.LegoTaskHelper
import com.ss.android.ugc.aweme.lego.TaskKeys
import com.ss.android.ugc.aweme.lego.TaskType
import com.ss.android.ugc.aweme.lego.TriggerType

class ContactFriendsTask : LegoTask {
    override fun key(): String {
        return TaskKeys.keyOf(this)
    }

    override fun process(): LegoProcess {
        return LegoTaskHelper.defaultProcess(this)
    }

    /**
     * The context may be null and is never used here. All of the work is delegated to
     * ContactsCache.refreshContacts.
     */
    override fun run(context: Context?) {
        ContactsCache.refreshContacts()
    }


    /**
     * Returning false tells the Lego scheduler that this task does not need serial execution.
     */
    override fun serialExecute(): Boolean {
        return false
    }

    override fun targetProcess(): Int {
        return 1048567
    }

    override fun triggerType(): TriggerType {
        return LegoTaskHelper.defaultTriggerType(this)
    }

    override fun type(): TaskType {
        return TaskType.BOOT_FINISH
    }
}
