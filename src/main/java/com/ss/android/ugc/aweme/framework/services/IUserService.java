package com.ss.android.ugc.aweme.framework.services;

/** The account as the app's modules ask it: whether a user is signed in. */
public interface IUserService {
    boolean isLogin();
}
