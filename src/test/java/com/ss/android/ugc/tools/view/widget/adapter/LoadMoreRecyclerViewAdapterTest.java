/*
 * Tests the load-more adapter through a subclass that wraps a two-row adapter and records the last
 * state bound to its footer. The callback counts asks and sets LOADING, as a page load would.
 * MeTab.row brings the footer into view and MeTab.idle then runs the main looper. The ask is
 * counted only after idling, so it is posted rather than made during binding.
 */
package com.ss.android.ugc.tools.view.widget.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.tools.view.widget.state.LoadMoreState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

/** The load-more footer: shown after the rows, it asks for the next page only while nothing is loading. */
@RunWith(RobolectricTestRunner.class)
public class LoadMoreRecyclerViewAdapterTest {
    /**
     * Two rows, so the footer is the third item, at position 2.
     */
    static final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SimpleViewHolder(new TextView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

    /**
     * bindLoadMoreViewHolder only records the state, so the test learns what the footer was bound
     * with by reading shown.
     */
    static final class Footer extends LoadMoreRecyclerViewAdapter {
        LoadMoreState shown;

        Footer() {
            super(new Rows(), true);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent) {
            return new SimpleViewHolder(new TextView(parent.getContext()));
        }

        @Override
        protected void bindLoadMoreViewHolder(RecyclerView.ViewHolder holder, LoadMoreState state) {
            shown = state;
        }
    }

    @Test
    public void footerAsksForTheNextPageOnlyWhileNoLoadIsGoing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        Footer adapter = new Footer();
        int[] asked = {0};
        adapter.setCallback(() -> {
            asked[0]++;
            // Setting LOADING inside the callback gives the footer's no-ask-while-loading check
            // something to see on later binds.
            adapter.setState(LoadMoreState.LOADING);
            return Unit.INSTANCE;
        });
        list.setAdapter(adapter);
        activity.setContentView(list);

        MeTab.row(list, 2);
        // Two rows plus one footer: 2 + 1 = 3.
        assertEquals(3, adapter.getItemCount());
        // The footer has been bound in NONE but has not asked yet, because the ask runs only when
        // the looper idles.
        assertEquals(LoadMoreState.NONE, adapter.shown);
        MeTab.idle();
        assertEquals(1, asked[0]);

        // The state changed to LOADING: the footer is bound again, and asks nothing more.
        MeTab.row(list, 2);
        // Rebinding in LOADING records the new state, and the count stays at 1.
        MeTab.idle();
        assertEquals(LoadMoreState.LOADING, adapter.shown);
        assertEquals(1, asked[0]);

        // A page failed, then loading started again before the footer's post ran: no second ask.
        adapter.setState(LoadMoreState.NONE);
        MeTab.row(list, 2);
        // Assigning the field directly, without setState, puts LOADING in place between the bind
        // and the posted ask. The post checks the state when it runs and skips the ask, so the
        // count stays at 1.
        adapter.state = LoadMoreState.LOADING;
        MeTab.idle();
        assertEquals(1, asked[0]);
    }
}
