package com.ss.android.ugc.aweme.account.ui
