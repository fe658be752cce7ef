package com.ss.android.ugc.aweme.exoplayer_api;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.ss.android.ugc.aweme.exoplayer_api";
  public static final String VERSION_NAME = "";
  public static final int VERSION_CODE = -1;
}
