/*
 * Stand-in for the live SDK's com.bytedance.android.livesdkapi.depend.model.draw.DrawingSEIData
 * (not served by the registry): the drawing-game data a live stream carries in its SEI frames.
 * The app's files only pass it through LiveData; none of its fields are read.
 */
package com.bytedance.android.livesdkapi.depend.model.draw;

public class DrawingSEIData {
}
