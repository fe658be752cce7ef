package com.ss.android.ugc.aweme.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * A Runnable that holds its target only weakly, so posting it does not keep the target reachable.
 * Subclasses put their work in onReferenceAvailable, which receives the target only if it still
 * exists when run() executes.
 */
public abstract class WeakReferenceRunnable<T> implements Runnable {
  public static ChangeQuickRedirect quickRedirect;
  
  /**
   * The field is protected and not final, so subclasses may replace it or set it to null; run()
   * checks for both cases.
   */
  protected WeakReference<T> reference;
  
  public WeakReferenceRunnable(T paramT) {
    this.reference = new WeakReference<T>(paramT);
  }
  
  public abstract void onReferenceAvailable(T paramT);
  
  @Override
  public void run() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 137567).isSupported)
      return; 
    WeakReference<T> weakReference = this.reference;
    T target;
    // The target is read once into a local variable, so it cannot be collected between the check
    // and the callback; if it is gone, run() does nothing.
    if (weakReference != null && (target = weakReference.get()) != null)
      onReferenceAvailable(target); 
  }
}
