package com.ss.android.ugc.aweme.account.vcd.popup
