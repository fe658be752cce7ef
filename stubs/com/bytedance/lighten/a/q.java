/*
 * Stand-in for the image loading library com.bytedance.lighten (not served by the registry): the
 * entry point under its short name, {@code a(url)} starts a request.
 */
package com.bytedance.lighten.a;

import com.bytedance.lighten.core.ImageLoader;
import com.bytedance.lighten.core.ImageRequest;

public final class q {
  private q() {}

  public static ImageRequest a(String url) {
    return ImageLoader.load(url);
  }
}
