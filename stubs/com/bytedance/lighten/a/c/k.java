/*
 * Stand-in for the image loading library com.bytedance.lighten (not served by the registry): a
 * listener kept by an image view for all of its loads (see {@link d} for the calls).
 */
package com.bytedance.lighten.a.c;

public abstract class k extends d {}
