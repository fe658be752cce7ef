package com.ss.android.ugc.aweme.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A thin bar showing the media volume while it is changed. */
public class AudioControlView extends ProgressBar {
  public AudioControlView(Context context) {
    this(context, null);
  }

  public AudioControlView(Context context, AttributeSet attrs) {
    super(context, attrs, android.R.attr.progressBarStyleHorizontal);
  }
}
