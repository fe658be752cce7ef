package com.ss.android.ugc.vcd

/**
 * The vcd dialogs' loading dialog is the account module's one.
 */
typealias LoadingDialog = com.ss.android.ugc.aweme.account.view.LoadingDialog
