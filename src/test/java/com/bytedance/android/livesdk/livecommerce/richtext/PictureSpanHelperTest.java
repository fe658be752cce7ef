/*
 * Robolectric tests of PictureSpanHelper.setPictureText, which takes picture urls, a title, two
 * sizes and a TextView, and sets that view's text. A real PNG is written into a TemporaryFolder
 * and passed as a file url, so loading needs no network. A file that doesn't exist stands for a
 * picture that fails to load. Pictures are counted as PaddedImageSpan spans on the view's text.
 */
package com.bytedance.android.livesdk.livecommerce.richtext;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.widget.TextView;

import com.ss.android.ugc.aweme.launcher.MeTab;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PictureSpanHelperTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final TextView title = new TextView(RuntimeEnvironment.getApplication());

    /**
     * A text that isn't Spanned can hold no spans, so it counts as 0.
     */
    private static int pictures(CharSequence text) {
        return text instanceof Spanned ? ((Spanned) text).getSpans(0, text.length(), PaddedImageSpan.class).length : 0;
    }

    /** A product title's tag pictures load and stand before its text. */
    @Test
    public void picturesStandBeforeTheText() throws Exception {
        File tag = folder.newFile("tag.png");
        // ImageIO writes a 40 by 20 RGB image, which gives the loader a readable PNG file.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", tag);
        PictureSpanHelper.setPictureText(Collections.singletonList(tag.toURI().toString()), "Shoes", 4f, 16f, title);
        MeTab.waitFor(() -> pictures(title.getText()) == 1);
        // The shown text becomes a space followed by Shoes, one character longer than the title,
        // and it holds the one span counted above.
        assertEquals(" Shoes", title.getText().toString());
    }

    @Test
    public void aPictureThatFailsLeavesThePlainText() throws Exception {
        File missing = new File(folder.getRoot(), "missing.png");
        PictureSpanHelper.setPictureText(Collections.singletonList(missing.toURI().toString()), "Shoes", 4f, 16f, title);
        // The wait is on the plain title, because a failed load is expected to leave just Shoes,
        // with no span.
        MeTab.waitFor(() -> "Shoes".equals(title.getText().toString()));
        assertEquals(0, pictures(title.getText()));
    }
}
