/*
 * SettingItem subclass adding no behavior; JvmOverloads yields one- to three-argument
 * constructors, with attr defaulting to null and defStyle to 0.
 */
package com.ss.android.ugc.aweme.compliance.protection.timelock.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.bytedance.ies.dmt.ui.widget.setting.SettingItem

public class NewSettingItem @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) :
    SettingItem(context, attr, defStyle)
