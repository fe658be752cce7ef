/*
 * Stand-in for the image loading library com.bytedance.lighten (not served by the registry): what
 * to load (urls tried in turn, or an app resource), how (size, animation) and where. The loading
 * itself is fresco's, done by the target view.
 */
package com.bytedance.lighten.core;

import android.net.Uri;

import com.bytedance.lighten.a.c.d;

import java.util.ArrayList;
import java.util.List;

public final class ImageRequest {
  public final List<Uri> uris = new ArrayList<>();
  public int resId;
  public int width;
  public int height;
  public boolean animation;
  public String callerId;
  public d listener;
  private ImageDisplayTarget target;

  public ImageRequest(List<String> urls) {
    if (urls != null) {
      for (String url : urls) {
        if (url != null && !url.isEmpty()) {
          uris.add(Uri.parse(url));
        }
      }
    }
  }

  public ImageRequest(int resId) {
    this.resId = resId;
  }

  public ImageRequest resize(int width, int height) {
    this.width = width;
    this.height = height;
    return this;
  }

  public ImageRequest enableAnimation(boolean animation) {
    this.animation = animation;
    return this;
  }

  /** Names the caller, for the loader's records. */
  public ImageRequest callerId(String callerId) {
    this.callerId = callerId;
    return this;
  }

  public ImageRequest tag(String tag) {
    return callerId(tag);
  }

  public ImageRequest a(String callerId) {
    return callerId(callerId);
  }

  public ImageRequest into(ImageDisplayTarget target) {
    this.target = target;
    return this;
  }

  public ImageRequest a(ImageDisplayTarget target) {
    return into(target);
  }

  /** Shows the image in the target; a request with no target does nothing. */
  public void display() {
    if (target != null) {
      target.display(this);
    }
  }

  public void b() {
    display();
  }

  /** Shows the image and tells the listener how the load goes. */
  public void a(d listener) {
    this.listener = listener;
    display();
  }
}
