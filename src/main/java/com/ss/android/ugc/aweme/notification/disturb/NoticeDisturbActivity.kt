/*
 * Builds one switch row per NoticeItem, taken from the saved state or, on first start, from the
 * launching intent, and treats each item's enabled flag as the last value the server accepted. A
 * switch change calls DisturbManager, whose answer arrives on the main thread. On success the item
 * is updated and a DisturbChangeEvent is posted; on failure the switch is set back to the item's
 * value.
 */
package com.ss.android.ugc.aweme.notification.disturb

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.activity.AmeSSActivity
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeItem
import com.ss.android.ugc.aweme.notification.NoticeItemComparator
import com.ss.android.ugc.aweme.notification.NoticeItemIdFormatter
import com.ss.android.ugc.aweme.utils.EventBusUtils

/**
 * The notification settings of a group's system accounts, in the order of their ids: a switch each,
 * on while the account's notices are heard. A switch sets the account's do not disturb on the
 * server and, once it is set, tells the notices page (DisturbChangeEvent); a refused one goes back.
 */
class NoticeDisturbActivity : AmeSSActivity() {
    private var items = emptyList<NoticeItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.notification_disturb_activity)
        findViewById<TextView>(R.id.notice_disturb_back).setOnClickListener { finish() }
        // Saved state wins over the intent, so changes accepted before recreation survive; without
        // extras the list is empty and no rows are added.
        items = (savedInstanceState ?: intent.extras)?.getParcelableArrayList<NoticeItem>(EXTRA_ITEMS).orEmpty()
            .sortedWith(NoticeItemComparator())
        val list = findViewById<LinearLayout>(R.id.notice_disturb_list)
        for (item in items) {
            val row = LayoutInflater.from(this).inflate(R.layout.notification_disturb_item, list, false)
            row.findViewById<TextView>(R.id.notice_disturb_name).text = item.name
            val switch = row.findViewById<CompoundButton>(R.id.notice_disturb_switch)
            switch.isChecked = item.enabled
            // The view system does not restore the switch, so a recreated row shows item.enabled
            // rather than an unconfirmed position.
            switch.isSaveEnabled = false
            switch.setOnCheckedChangeListener { button, checked -> setEnabled(button, item, checked) }
            list.addView(row)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList(EXTRA_ITEMS, ArrayList(items))
    }

    private fun setEnabled(button: CompoundButton, item: NoticeItem, enabled: Boolean) {
        // A change back to the accepted value sends nothing, which also swallows the set-back done
        // on failure.
        if (item.enabled == enabled) return
        DisturbManager.instance.updateDisturb(item.mAid, if (enabled) 0 else 1).subscribe({
            item.enabled = enabled
            EventBusUtils.post(DisturbChangeEvent(item.key, enabled))
            // Example: the account is enabled, and the user turns it off and back on before the
            // answer. The second flip is dropped above because item.enabled is still true. Then on
            // success item.enabled becomes false while the switch shows true, so disturb 0 is
            // sent.
            if (button.isChecked != enabled) setEnabled(button, item, button.isChecked)
        }, {
            ExceptionReporter.report("notice", "disturb of ${NoticeItemIdFormatter(item)} not set: ${it.message}")
            // Setting the switch fires the listener again, which returns at once because the value
            // now matches item.enabled.
            button.isChecked = item.enabled
        })
    }

    companion object {
        private const val EXTRA_ITEMS = "notice_items"

        @JvmStatic
        fun start(context: Context, items: Collection<NoticeItem>) {
            context.startActivity(Intent(context, NoticeDisturbActivity::class.java)
                .putParcelableArrayListExtra(EXTRA_ITEMS, ArrayList(items)))
        }
    }
}
