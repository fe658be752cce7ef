package com.ss.android.ugc.aweme.shortvideo.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.R

/**
 * One choice of the publish permission sheet: its title (by permission: 0 public, 1 private,
 * 2 friends, 3 all but the excluded users), a line of content (the excluded users' names), a check
 * mark while it is the chosen one, and for permission 3 an edit icon that reopens the user choice.
 */
class NewPermissionSettingItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private var permission = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.new_permission_setting_item, this, true)
    }

    fun bindPermission(permission: Int, content: String? = null) {
        this.permission = permission
        findViewById<TextView>(R.id.permission_item_title).setText(
            when (permission) {
                1 -> R.string.permission_private
                2 -> R.string.permission_friends
                3 -> R.string.permission_exclude
                else -> R.string.permission_public
            })
        findViewById<View>(R.id.permission_item_edit).visibility = if (permission == 3) View.VISIBLE else View.GONE
        updateContent(permission, content)
    }

    fun updateContent(permission: Int, content: String?) {
        this.permission = permission
        val text = findViewById<TextView>(R.id.permission_item_content)
        text.text = content
        text.visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Shows whether this is the chosen permission; [content], when given, replaces the content line. */
    fun setItemChecked(checked: Boolean, content: String? = null) {
        isSelected = checked
        findViewById<ImageView>(R.id.permission_item_check).visibility = if (checked) View.VISIBLE else View.INVISIBLE
        if (content != null) {
            updateContent(permission, content)
        }
    }

    fun setOnEditIconClickListener(listener: () -> Unit) {
        findViewById<View>(R.id.permission_item_edit).setOnClickListener { listener() }
    }
}
