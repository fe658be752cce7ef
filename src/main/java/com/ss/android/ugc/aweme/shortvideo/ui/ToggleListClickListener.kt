/*
 * On click, shows the item's list if its container is not visible and hides it otherwise, saving a
 * flag through ShareSettingPrefs before each change.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.view.View

class ToggleListClickListener(private val item: PublishImShareSettingItem) : View.OnClickListener {

    override fun onClick(v: View?) {
        item.apply {
            // Any visibility other than VISIBLE, INVISIBLE included, counts as hidden and opens
            // the list.
            if (listContainer.visibility != View.VISIBLE) {
                ShareSettingPrefs.store.saveListVisible(false)
                showList()
            } else {
                ShareSettingPrefs.store.saveListVisible(true)
                hideList()
            }
        }
    }
}
