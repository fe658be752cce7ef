package com.ss.android.ugc.aweme.notice.api.page

import androidx.fragment.app.Fragment

/** The Inbox page that the notice service makes, shown on the main activity's NOTIFICATION tab. */
abstract class NoticeListPage : Fragment()
