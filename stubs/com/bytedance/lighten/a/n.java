/*
 * Stand-in for the image loading library com.bytedance.lighten (not served by the registry): the
 * size of a loaded image.
 */
package com.bytedance.lighten.a;

public final class n {
  public final int width;
  public final int height;

  public n(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
