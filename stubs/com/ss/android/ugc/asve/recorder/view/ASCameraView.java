/*
 * Stand-in for the recording engine's camera view (com.ss.android.ugc.asve, an engine and a device
 * that are not served): a plain view that keeps the listeners of the camera's info events
 * (type, value, extra text). No camera runs here, so no event comes.
 */
package com.ss.android.ugc.asve.recorder.view;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class ASCameraView extends FrameLayout {
    private final List<Function3<Integer, Integer, String, Unit>> infoListeners = new CopyOnWriteArrayList<>();

    public ASCameraView(Context context) {
        super(context);
    }

    public List<Function3<Integer, Integer, String, Unit>> getInfoListeners() {
        return infoListeners;
    }
}
