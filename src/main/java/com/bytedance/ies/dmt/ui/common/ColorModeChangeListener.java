package com.bytedance.ies.dmt.ui.common;

/** A view that follows the color mode; same callback as {@link ColorModeListener}. */
public interface ColorModeChangeListener extends ColorModeListener {}
