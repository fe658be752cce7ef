package com.ss.android.ugc.aweme.arch.widgets.base;

/** A part of a screen that builds its own views in a container of the screen and binds them to the screen's data. */
public abstract class Widget {
}
