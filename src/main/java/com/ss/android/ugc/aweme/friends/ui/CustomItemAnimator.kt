package com.ss.android.ugc.aweme.friends.ui

import androidx.recyclerview.widget.DefaultItemAnimator

/** The relation lists' item animator: rows come, go and change as the default animator shows them. */
class CustomItemAnimator : DefaultItemAnimator()
