/*
 * Holds two settings values read from JSON, and the field initializers give 3 and 15 when those
 * keys are absent.
 */
package com.ss.android.ugc.aweme.global.config.settings.pojo;

import com.google.gson.annotations.SerializedName;

public class pushGuideInfo {
  @SerializedName("close_count_limit")
  private Integer closeCountLimit = 3;

  @SerializedName("showup_interval")
  private Integer showupInterval = 15;

  public Integer getCloseCountLimit() {
    return this.closeCountLimit;
  }

  public Integer getShowupInterval() {
    return this.showupInterval;
  }
}
