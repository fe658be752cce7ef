/*
 * Stand-in for the image loading library com.bytedance.lighten (not served by the registry): told
 * when an animated image starts playing in a view.
 */
package com.bytedance.lighten.a.c;

import android.graphics.drawable.Animatable;

public interface a {
  void a(Animatable animatable);
}
