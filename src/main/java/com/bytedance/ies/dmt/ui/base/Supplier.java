/*
 * Generic no-argument source returning a value of type T.
 */
package com.bytedance.ies.dmt.ui.base;

public interface Supplier<T> {
  T get();
}
