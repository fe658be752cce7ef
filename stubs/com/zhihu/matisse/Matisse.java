/*
 * Stand-in for the image picker library Matisse (com.zhihu.matisse, not served by the registry):
 * the pick's answer. A pick's result intent holds the chosen items' uris under
 * "extra_result_selection".
 */
package com.zhihu.matisse;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class Matisse {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    private Matisse() {
    }

    /** The uris chosen, or null when the result holds none. */
    public static List<Uri> obtainResult(Intent data) {
        ArrayList<Uri> uris = data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        return uris;
    }
}
