/*
 * Supplies empty bodies for all four TextureView surface callbacks.
 */
package com.ss.android.ugc.aweme.im.sdk.view;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

// No-op listener; subclasses override only the callbacks they need.
public class SimpleSurfaceListener implements TextureView.SurfaceTextureListener {
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
    }

    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false tells TextureView not to release the SurfaceTexture itself, leaving the
        // release to the code that holds it.
        return false;
    }

    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
