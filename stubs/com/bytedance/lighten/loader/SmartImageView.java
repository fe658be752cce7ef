/*
 * Stand-in for the image loading library com.bytedance.lighten (not served by the registry): the
 * image view that shows requests. It is a fresco view; fresco does the loading, decoding, caching
 * and animation, and is set up on first use if the app has not done it yet.
 */
package com.bytedance.lighten.loader;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;

import com.bytedance.lighten.a.n;
import com.bytedance.lighten.core.ImageDisplayTarget;
import com.bytedance.lighten.core.ImageRequest;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class SmartImageView extends SimpleDraweeView implements ImageDisplayTarget {
  public SmartImageView(Context context) {
    super(initFresco(context));
  }

  public SmartImageView(Context context, AttributeSet attrs) {
    super(initFresco(context), attrs);
  }

  public SmartImageView(Context context, AttributeSet attrs, int defStyle) {
    super(initFresco(context), attrs, defStyle);
  }

  private static Context initFresco(Context context) {
    if (!Fresco.hasBeenInitialized()) {
      // Java heap buffers and the platform decoders: no native libraries needed.
      Context app = context.getApplicationContext();
      ImagePipelineConfig config = ImagePipelineConfig.newBuilder(app)
          .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
          .experiment().setNativeCodeDisabled(true)
          .build();
      Fresco.initialize(app, config, null, false);
    }
    return context;
  }

  private com.bytedance.lighten.a.c.k displayListener;
  private com.bytedance.lighten.a.c.a animationListener;

  /** Hears every load of this view whose request has no listener of its own. */
  public void setImageDisplayListener(com.bytedance.lighten.a.c.k listener) {
    displayListener = listener;
  }

  /** Told when an animated image starts playing here. */
  public void setAnimationListener(com.bytedance.lighten.a.c.a listener) {
    animationListener = listener;
  }

  private boolean attached = true;
  private boolean userVisible = true;

  /**
   * Whether the view counts as attached for loading (a list row that is off screen is not): the
   * image loads and animates only while attached and visible to the user.
   */
  public void setAttached(boolean attached) {
    this.attached = attached;
    applyVisibilityHint();
  }

  /** Whether the page of the view is visible to the user; see {@link #setAttached}. */
  public void setUserVisibleHint(boolean visible) {
    userVisible = visible;
    applyVisibilityHint();
  }

  private void applyVisibilityHint() {
    if (!attached || !userVisible) {
      onDetach();
    } else if (isAttachedToWindow()) {
      onAttach();
    }
  }

  @Override
  protected void onAttach() {
    if (attached && userVisible) {
      super.onAttach();
    }
  }

  public void setActualImageScaleType(com.bytedance.lighten.a.u scaleType) {
    getHierarchy().setActualImageScaleType(scaleType.scaleType);
  }

  public void setCircleOptions(com.bytedance.lighten.a.e options) {
    getHierarchy().setRoundingParams(options == null ? null : options.toRoundingParams());
  }

  public void setPlaceholderImage(android.graphics.drawable.Drawable drawable) {
    getHierarchy().setPlaceholderImage(drawable);
  }

  public void setPlaceholderImage(int resId) {
    getHierarchy().setPlaceholderImage(resId);
  }

  @Override
  public void display(ImageRequest request) {
    display(request, null);
  }

  /**
   * Shows the first of the request's images that loads, resized when a size is given; the
   * request's listener and the given one hear how it goes.
   */
  public void display(ImageRequest request, ControllerListener<ImageInfo> extra) {
    List<Uri> uris = request.resId != 0
        ? java.util.Collections.singletonList(UriUtil.getUriForResourceId(request.resId)) : request.uris;
    List<com.facebook.imagepipeline.request.ImageRequest> requests = new ArrayList<>();
    for (Uri uri : uris) {
      requests.add(ImageRequestBuilder.newBuilderWithSource(uri)
          .setResizeOptions(request.width > 0 && request.height > 0 ? new ResizeOptions(request.width, request.height) : null)
          .build());
    }
    PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
        .setOldController(getController())
        .setCallerContext(request.callerId)
        .setAutoPlayAnimations(request.animation)
        .setFirstAvailableImageRequests(requests.toArray(new com.facebook.imagepipeline.request.ImageRequest[0]));
    Uri uri = uris.isEmpty() ? null : uris.get(0);
    com.bytedance.lighten.a.c.d listener = request.listener != null ? request.listener : displayListener;
    builder.setControllerListener(new BaseControllerListener<ImageInfo>() {
      @Override
      public void onSubmit(String id, Object callerContext) {
        if (listener != null) listener.a(uri, SmartImageView.this);
        if (extra != null) extra.onSubmit(id, callerContext);
      }

      @Override
      public void onFinalImageSet(String id, ImageInfo info, Animatable animatable) {
        if (listener != null) {
          listener.a(uri, SmartImageView.this, info == null ? null : new n(info.getWidth(), info.getHeight()), animatable);
        }
        if (animatable != null && request.animation && animationListener != null) {
          animationListener.a(animatable);
        }
        if (extra != null) extra.onFinalImageSet(id, info, animatable);
      }

      @Override
      public void onFailure(String id, Throwable error) {
        if (listener != null) listener.a(uri, SmartImageView.this, error);
        if (extra != null) extra.onFailure(id, error);
      }
    });
    setController(builder.build());
  }
}
