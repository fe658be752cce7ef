package com.ss.android.ugc.aweme.homepage.api.interaction

/** A page of the home pager asks for a page action (e.g. its reset); it carries no data. */
object PageActionEvent
