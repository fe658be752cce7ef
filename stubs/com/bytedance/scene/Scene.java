/*
 * Stand-in for the UI-unit library com.bytedance.scene (not served by the registry): a piece of
 * an activity's UI with its own lifecycle. The stand-in keeps the activity it is attached to,
 * which y() gives back.
 */
package com.bytedance.scene;

import android.app.Activity;

public abstract class Scene {
    private Activity activity;

    /** Attaches the scene to its host activity; null detaches it. */
    public void attach(Activity activity) {
        this.activity = activity;
    }

    /** The host activity; null before the scene is attached. */
    public final Activity y() {
        return activity;
    }
}
