package com.ss.android.ugc.aweme.setting.model

/** The stored verify actions, built by CacheFactory through VerifyActionCacheProvider; nothing reads it yet. */
interface IVerifyActionCache
