package com.bytedance.android.livesdk.livecommerce.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ss.android.ugc.aweme.launcher.MeTab;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenshotSaverTest {
    /** The host writes the room's screenshot into the saver's folder; the saver hands it on as a file url, and no empty path. */
    @Test
    public void aScreenshotIsHandedOnAsAFileUrl() throws Exception {
        List<String> shots = new ArrayList<>();
        ScreenshotSaver saver = new ScreenshotSaver(RuntimeEnvironment.getApplication(), url -> {
            shots.add(url);
            // The callback is a Kotlin function type, so a Java lambda for it must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        File folder = new File(saver.getCacheDirectory());
        assertTrue(folder.getPath().endsWith("live/ecscreenshot"));
        File shot = new File(folder, "shot.png");
        assertTrue(shot.createNewFile());

        // The empty path goes in first. The single url checked below shows that only the real file
        // was handed on.
        saver.onScreenshot("");
        saver.onScreenshot(shot.getPath());
        MeTab.waitFor(() -> !shots.isEmpty());
        assertEquals("file://" + shot.getAbsolutePath(), shots.get(0));
        assertEquals(1, shots.size());
    }
}
