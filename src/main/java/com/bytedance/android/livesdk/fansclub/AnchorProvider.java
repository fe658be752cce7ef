package com.bytedance.android.livesdk.fansclub;

/**
 * Marks a view whose position serves as an anchor.
 */

public interface AnchorProvider {
}
