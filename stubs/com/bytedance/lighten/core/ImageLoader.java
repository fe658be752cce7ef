/*
 * Stand-in for the image loading library com.bytedance.lighten (not served by the registry): the
 * entry point that starts an image request.
 */
package com.bytedance.lighten.core;

import java.util.Collections;
import java.util.List;

public final class ImageLoader {
  private ImageLoader() {}

  public static ImageRequest load(String url) {
    return new ImageRequest(Collections.singletonList(url));
  }

  public static ImageRequest load(int resId) {
    return new ImageRequest(resId);
  }

  /** Same as {@link #loadModel(List)}. */
  public static ImageRequest load(List<String> urls) {
    return loadModel(urls);
  }

  /** The urls of one image, the first that loads is shown. */
  public static ImageRequest loadModel(List<String> urls) {
    return new ImageRequest(urls);
  }
}
