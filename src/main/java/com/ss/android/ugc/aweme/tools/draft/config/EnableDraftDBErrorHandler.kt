package com.ss.android.ugc.aweme.tools.draft.config

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.l
import com.bytedance.ies.abmock.settings.SettingsKey
import kotlin.jvm.JvmStatic

/**
 * AB setting for whether the draft database error handler is used.
 */
@SettingsKey
object EnableDraftDBErrorHandler {

    /**
     * Reads the "use_draft_database_error_handler" setting through the AB layer, falling back to
     * ENABLED when no value is set.
     */
    @JvmStatic
    fun isEnabled(): Boolean {
        return l.a().a(
            EnableDraftDBErrorHandler::class.java,
            "use_draft_database_error_handler",
            ENABLED
        )
    }

    @Group(a = true)
    val ENABLED = true

}
