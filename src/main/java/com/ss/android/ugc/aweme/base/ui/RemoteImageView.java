package com.ss.android.ugc.aweme.base.ui;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;

import com.bytedance.lighten.core.ImageLoader;
import com.bytedance.lighten.loader.SmartImageView;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.ss.android.ugc.aweme.base.model.UrlModel;

/** An image view that shows a remote image given as a {@link UrlModel}. */
public class RemoteImageView extends SmartImageView {
  /** Starts an animated image as soon as it is shown. */
  private final ControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
    @Override
    public void onFinalImageSet(String id, ImageInfo info, Animatable animatable) {
      if (animatable != null) {
        animatable.start();
      }
    }
  };

  public RemoteImageView(Context context) {
    super(context);
  }

  public RemoteImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RemoteImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public ControllerListener<ImageInfo> getControllerListener() {
    return controllerListener;
  }

  /** Loads the model's image: the first of its urls that loads. A model without urls clears the image. */
  public void bindUrlModel(UrlModel model) {
    if (model == null || model.getUrlList() == null || model.getUrlList().isEmpty()) {
      setController(null);
      return;
    }
    display(ImageLoader.loadModel(model.getUrlList()).callerId(getClass().getSimpleName()));
  }
}
