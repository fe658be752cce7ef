package com.ss.android.ugc.aweme;

/** Told the account's verification status once it is known: 0 none, 1 in progress, 2 verified. */
public interface OnVerifyResultListener {
    void onVerifyResult(int verifyStatus);
}
