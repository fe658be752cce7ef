package com.bytedance.domino.b

import android.content.Context
import android.content.res.Resources
import android.view.ContextThemeWrapper

/**
 * Context wrapper that builds its own theme by copying the base theme and applying themeId over
 * it.
 */
internal class ThemedContext(base: Context, themeId: Int) : ContextThemeWrapper() {

    private var theme: Resources.Theme? = null

    /**
     * After clearing, getTheme falls back to the wrapper's default theme.
     */
    fun clearTheme() {
        theme = null
    }

    init {
        // Must run first, because resources and super.getTheme() need the base context.
        attachBaseContext(base)
        theme = resources.newTheme().also {
            it.setTo(super.getTheme())
            it.applyStyle(themeId, true)
        }
    }

    override fun getTheme(): Resources.Theme {
        return theme ?: super.getTheme()
    }
}
