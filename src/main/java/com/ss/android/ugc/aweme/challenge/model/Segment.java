package com.ss.android.ugc.aweme.challenge.model;

import com.ss.android.ugc.aweme.discover.model.Position;

/** A matched range of a text, as the server's "position" list gives it. */
public class Segment extends Position {
}
