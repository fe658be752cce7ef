package com.ss.android.ugc.aweme.base.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.lighten.core.ImageLoader;
import com.ss.android.ugc.aweme.base.model.UrlModel;

/** A remote image that plays when it is animated (a moving cover). */
public class AnimatedImageView extends RemoteImageView {
  public AnimatedImageView(Context context) {
    super(context);
  }

  public AnimatedImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AnimatedImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /** Loads the model's image and plays it once shown. */
  public void play(UrlModel model) {
    if (model == null || model.getUrlList() == null || model.getUrlList().isEmpty()) {
      setController(null);
      return;
    }
    display(ImageLoader.loadModel(model.getUrlList()).enableAnimation(true), getControllerListener());
  }
}
