/*
 * Stand-in for the image loading library com.bytedance.lighten (not served by the registry): a
 * view that can show the image of a request. The work is handed on to fresco.
 */
package com.bytedance.lighten.core;

public interface ImageDisplayTarget {
  void display(ImageRequest request);
}
