package com.ss.android.ugc.aweme.im.sdk.manager

import com.bytedance.keva.Keva

/**
 * The create-group cell, the entry that offers the account to create a group: once a group is
 * created from it, it has done its job, which is kept on the device.
 */
class CreateGroupCellManager private constructor() {
    private val store = Keva.getRepo("im_create_group_cell")

    /** A group was created from the cell. */
    fun onGroupCreated() {
        store.storeBoolean("group_created", true)
    }

    companion object {
        private val INSTANCE = CreateGroupCellManager()

        @JvmStatic
        fun getInstance(): CreateGroupCellManager = INSTANCE
    }
}
