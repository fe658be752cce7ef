/*
 * Subscribes to SearchTextObservable on a real EditText and records each emitted query. The
 * expected list starts with "dan", so subscribing emits nothing for the field's initial text.
 * Clearing the field is emitted as an empty query, and the edit made after dispose is not emitted.
 */
package com.ss.android.ugc.aweme.challenge.ui.select.search;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/** The challenge search's query stream: each edit of the field is emitted, none after the subscriber disposes. */
@RunWith(RobolectricTestRunner.class)
public class SearchTextObservableTest {
    @Test
    public void editsAreEmittedUntilDisposed() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        List<String> queries = new ArrayList<>();
        Disposable subscription = new SearchTextObservable(field).subscribe(queries::add);

        field.setText("dan");
        field.setText("");
        subscription.dispose();
        field.setText("dance");

        assertEquals(List.of("dan", ""), queries);
    }
}
