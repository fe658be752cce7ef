/*
 * Stand-in for the image loading library com.bytedance.lighten (not served by the registry): hears
 * how a load goes; override the calls of interest.
 */
package com.bytedance.lighten.a.c;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.bytedance.lighten.a.n;

public abstract class d {
  /** The load started. */
  public void a(Uri uri, View view) {}

  /** The image is shown. */
  public void a(Uri uri, View view, n info, Animatable animatable) {}

  /** The load failed. */
  public void a(Uri uri, View view, Throwable error) {}
}
