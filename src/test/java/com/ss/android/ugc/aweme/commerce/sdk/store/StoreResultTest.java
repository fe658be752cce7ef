package com.ss.android.ugc.aweme.commerce.sdk.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.bytedance.jedi.arch.Loading;
import com.bytedance.jedi.ext.adapter.ViewModelHosts;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.commerce.sdk.store.adapter.StoreResultAdapter;
import com.ss.android.ugc.aweme.commerce.service.models.StorePromotion;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.CountDownLatch;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** The store's results, reached from the Me tab's store entry. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class StoreResultTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    private void add(int id, String title, long price, long sales) {
        server.store.add(JsonParser.parseString("{\"promotion_id\":\"p" + id + "\",\"product_id\":\"" + id + "\",\"title\":\""
                + title + "\",\"price\":" + price + ",\"sales\":" + sales + "}").getAsJsonObject());
    }

    /** The store opened on [count] items, each a cent cheaper than the one before, once its first row and the sorts are in: its page. */
    private View openOnCheaperItems(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            add(i, "Item " + i, 1000 - i, 0);
        }
        View page = MeTab.clickEntry(R.id.main_me_store).findViewById(R.id.main_me_page);
        MeTab.waitFor(() -> MeTab.row(page.findViewById(R.id.store_result_recycler_view), 0) != null
                && MeTab.row(page.findViewById(R.id.store_sort_recycler_view), 2) != null);
        return page;
    }

    /** The store opened on the product [first] with 19 items of ¥1 after it, once its first row is in: the results list. */
    private RecyclerView openAfterNineteenItems(String first) throws Exception {
        server.store.add(JsonParser.parseString(first).getAsJsonObject());
        for (int i = 1; i < 20; i++) {
            add(i, "Item " + i, 100, 0);
        }
        View page = MeTab.clickEntry(R.id.main_me_store).findViewById(R.id.main_me_page);
        RecyclerView results = page.findViewById(R.id.store_result_recycler_view);
        // Until the first page is in, row 0 is the list's footer.
        MeTab.waitFor(() -> MeTab.row(results, 0) != null && MeTab.row(results, 0).findViewById(R.id.store_title) != null);
        return results;
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) MeTab.row(list, position).findViewById(R.id.store_title)).getText().toString();
    }

    /** Mug, Lamp and Desk in the store's results, opened from the Me tab: the page once their rows and the sort options show. */
    private View openMugLampDesk() throws InterruptedException {
        add(1, "Mug", 1990, 5);
        add(2, "Lamp", 899, 40);
        add(3, "Desk", 25000, 12);
        View page = MeTab.clickEntry(R.id.main_me_store).findViewById(R.id.main_me_page);
        RecyclerView results = page.findViewById(R.id.store_result_recycler_view);
        RecyclerView sorts = page.findViewById(R.id.store_sort_recycler_view);
        MeTab.waitFor(() -> MeTab.row(results, 2) != null && MeTab.row(sorts, 2) != null);
        return page;
    }

    @Test
    public void sortOptionReordersTheResults() throws Exception {
        View page = openMugLampDesk();
        RecyclerView results = page.findViewById(R.id.store_result_recycler_view);
        RecyclerView sorts = page.findViewById(R.id.store_sort_recycler_view);
        assertEquals("Mug", title(results, 0));
        assertEquals("¥19.9", ((TextView) MeTab.row(results, 0).findViewById(R.id.store_price)).getText().toString());
        View price = MeTab.row(sorts, 2);
        assertEquals("Price", ((TextView) price.findViewById(R.id.store_sort_name)).getText().toString());
        price.performClick();
        MeTab.waitFor(() -> "Lamp".equals(title(results, 0)) && "Desk".equals(title(results, 2))
                && MeTab.row(sorts, 2).findViewById(R.id.store_sort_name).isSelected());
    }

    /** A new sort shows its results from their start: the cheapest first, not below the old top row. */
    @Test
    public void sortShowsItsFirstResultOnTop() throws Exception {
        View page = openOnCheaperItems(10);
        RecyclerView results = page.findViewById(R.id.store_result_recycler_view);
        RecyclerView sorts = page.findViewById(R.id.store_sort_recycler_view);
        StoreResultAdapter adapter = (StoreResultAdapter) results.getAdapter();
        MeTab.row(sorts, 2).performClick();
        MeTab.waitFor(() -> "Item 9".equals(((StorePromotion) adapter.getItem(0)).getTitle()));
        assertEquals("Item 9", title(results, 0));
    }

    /** The price sort places a flash-sale product by the sale price its row shows. */
    @Test
    public void priceSortPlacesAFlashSaleBySalePrice() throws Exception {
        add(3, "Item 3", 603, 0);
        server.store.add(JsonParser.parseString("{\"product_id\":\"0\",\"title\":\"Flash\",\"price\":900,"
                + "\"toutiao\":{\"sec_kill_info\":{\"sku_min_price\":500}}}").getAsJsonObject());
        add(1, "Item 1", 601, 0);
        add(2, "Item 2", 602, 0);
        View page = MeTab.clickEntry(R.id.main_me_store).findViewById(R.id.main_me_page);
        RecyclerView results = page.findViewById(R.id.store_result_recycler_view);
        RecyclerView sorts = page.findViewById(R.id.store_sort_recycler_view);
        MeTab.waitFor(() -> MeTab.row(results, 3) != null && MeTab.row(sorts, 2) != null);
        StoreResultAdapter adapter = (StoreResultAdapter) results.getAdapter();
        MeTab.row(sorts, 2).performClick();
        MeTab.waitFor(() -> !"Item 3".equals(((StorePromotion) adapter.getItem(0)).getTitle()));
        assertEquals("Flash", title(results, 0));
        assertEquals("¥5", text(MeTab.row(results, 0), R.id.store_price));
    }

    /** A sort option tapped while the last one's results are still loading shows its own order once they come. */
    @Test
    public void sortTappedWhileTheLastOneLoadsShowsItsOrder() throws Exception {
        View page = openMugLampDesk();
        RecyclerView results = page.findViewById(R.id.store_result_recycler_view);
        RecyclerView sorts = page.findViewById(R.id.store_sort_recycler_view);
        StoreModel store = ViewModelHosts.viewModelOf(results, StoreModel.class);
        // The requests wait until Price has been chosen, the way a slow answer would.
        CountDownLatch released = MeTab.holdIo();
        try {
            MeTab.row(sorts, 1).performClick();
            MeTab.waitFor(() -> store.getState().getListState().getRefresh() instanceof Loading);
            MeTab.row(sorts, 2).performClick();
            MeTab.waitFor(() -> store.getState().getSortType() == 2);
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        store.withState(state -> {
            released.countDown();
            return Unit.INSTANCE;
        });
        MeTab.waitFor(() -> "Lamp".equals(title(results, 0)) && "Mug".equals(title(results, 1)) && "Desk".equals(title(results, 2)));
    }

    /** A product whose price changed by the next load keeps its row: the row is updated, not removed and put back. */
    @Test
    public void changedProductIsUpdatedInItsRow() throws Exception {
        JsonObject mug = JsonParser.parseString("{\"product_id\":\"1\",\"title\":\"Mug\",\"price\":1990}").getAsJsonObject();
        server.store.add(mug);
        add(2, "Lamp", 899, 0);
        View page = MeTab.clickEntry(R.id.main_me_store).findViewById(R.id.main_me_page);
        RecyclerView results = page.findViewById(R.id.store_result_recycler_view);
        RecyclerView sorts = page.findViewById(R.id.store_sort_recycler_view);
        MeTab.waitFor(() -> MeTab.row(results, 1) != null && MeTab.row(sorts, 2) != null);
        boolean[] removed = {false};
        results.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed[0] |= positionStart == 0;
            }
        });
        mug.addProperty("price", 500);
        // Price keeps Mug before Lamp, so only Mug's price differs in the new list.
        MeTab.row(sorts, 2).performClick();
        MeTab.waitFor(() -> "¥5".equals(text(MeTab.row(results, 0), R.id.store_price)));
        assertFalse(removed[0]);
    }

    /** Twelve results come in two pages: the list's end asks for the second one. */
    @Test
    public void listPagesOnAtItsEnd() throws Exception {
        for (int i = 0; i < 12; i++) {
            add(i, "Item " + i, 100, 0);
        }
        View page = MeTab.clickEntry(R.id.main_me_store).findViewById(R.id.main_me_page);
        RecyclerView results = page.findViewById(R.id.store_result_recycler_view);
        MeTab.waitFor(() -> MeTab.row(results, 0) != null);
        StoreResultAdapter adapter = (StoreResultAdapter) results.getAdapter();
        MeTab.waitFor(() -> {
            results.scrollBy(0, 2000);
            MeTab.row(results, 0);
            return adapter.getBasicItemCount() == 12;
        });
    }

    /** A sort tapped while the next page loads pages on in its own order: the late page of the last sort is dropped. */
    @Test
    public void sortTappedWhileTheNextPageLoadsPagesOnInItsOrder() throws Exception {
        View page = openOnCheaperItems(12);
        RecyclerView results = page.findViewById(R.id.store_result_recycler_view);
        RecyclerView sorts = page.findViewById(R.id.store_sort_recycler_view);
        StoreModel store = ViewModelHosts.viewModelOf(results, StoreModel.class);
        StoreResultAdapter adapter = (StoreResultAdapter) results.getAdapter();
        // Overall's second page waits until Price's first page is in, the way a slow answer would.
        CountDownLatch released = MeTab.holdIo();
        try {
            MeTab.waitFor(() -> {
                results.scrollBy(0, 2000);
                MeTab.row(results, 0);
                return store.getState().getListState().getLoadMore() instanceof Loading;
            });
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        MeTab.row(sorts, 2).performClick();
        MeTab.waitFor(() -> "Item 11".equals(store.getState().getListState().getList().get(0).getTitle()));
        released.countDown();
        // At the list's end a drag asks for the next page again.
        MeTab.waitFor(() -> {
            results.scrollBy(0, 2000);
            MeTab.drag(results);
            return adapter.getBasicItemCount() == 12;
        });
        results.scrollToPosition(11);
        MeTab.row(results, 0);
        assertEquals("Item 1", text(results.findViewHolderForAdapterPosition(10).itemView, R.id.store_title));
        assertEquals("Item 0", text(results.findViewHolderForAdapterPosition(11).itemView, R.id.store_title));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A row tells where the product is sold, shows a flash sale's price (none hides it) and the coupons. */
    @Test
    public void rowShowsSourcePriceAndCoupons() throws Exception {
        server.store.add(JsonParser.parseString("{\"product_id\":\"1\",\"title\":\"Own shop\",\"price\":1250,"
                + "\"sales\":12000,\"promotion_source\":4,\"coupons\":[{\"discount\":500,\"threshold\":5000}]}").getAsJsonObject());
        server.store.add(JsonParser.parseString("{\"product_id\":\"2\",\"title\":\"Elsewhere\",\"price\":300,"
                + "\"is_third_party\":true,\"goods_source\":\"Market\"}").getAsJsonObject());
        server.store.add(JsonParser.parseString("{\"product_id\":\"3\",\"title\":\"Flash\",\"price\":900,"
                + "\"toutiao\":{\"shop_name\":\"Corner\",\"sec_kill_info\":{}}}").getAsJsonObject());
        View page = MeTab.clickEntry(R.id.main_me_store).findViewById(R.id.main_me_page);
        RecyclerView results = page.findViewById(R.id.store_result_recycler_view);
        MeTab.waitFor(() -> MeTab.row(results, 2) != null);
        View own = MeTab.row(results, 0);
        assertEquals("¥12.5", text(own, R.id.store_price));
        assertEquals("1.2w sold", text(own, R.id.store_sale_or_good_source));
        assertEquals("¥5 off over ¥50", text(own, R.id.store_coupon));
        View elsewhere = MeTab.row(results, 1);
        assertEquals("¥3", text(elsewhere, R.id.store_price));
        assertEquals("Market", text(elsewhere, R.id.store_sale_or_good_source));
        assertEquals(View.GONE, elsewhere.findViewById(R.id.store_coupon_container).getVisibility());
        View flash = MeTab.row(results, 2);
        assertEquals(View.INVISIBLE, flash.findViewById(R.id.store_price).getVisibility());
        assertEquals("Sold by Corner", text(flash, R.id.store_sale_or_good_source));
    }

    /** A row the no-price flash sale's row is reused for shows its own product's price. */
    @Test
    public void reusedFlashRowShowsThePrice() throws Exception {
        RecyclerView results = openAfterNineteenItems("{\"product_id\":\"0\",\"title\":\"Flash\",\"price\":900,"
                + "\"toutiao\":{\"sec_kill_info\":{}}}");
        View flash = MeTab.row(results, 0);
        assertEquals("Flash", text(flash, R.id.store_title));
        MeTab.waitFor(() -> {
            results.scrollBy(0, 100);
            MeTab.row(results, 0);
            for (int i = 0; i < results.getChildCount(); i++) {
                View row = results.getChildAt(i);
                if (row.findViewById(R.id.store_title) != null && !"Flash".equals(text(row, R.id.store_title))) {
                    assertEquals(text(row, R.id.store_title), View.VISIBLE, row.findViewById(R.id.store_price).getVisibility());
                }
            }
            return flash.getParent() == results && !"Flash".equals(text(flash, R.id.store_title));
        });
    }

    /** A row the pictured product's row is reused for shows no picture when its own product has none. */
    @Test
    public void reusedRowShowsNoPictureWhereTheProductHasNone() throws Exception {
        RecyclerView results = openAfterNineteenItems("{\"product_id\":\"0\",\"title\":\"Pictured\",\"price\":100,"
                + "\"images\":[{\"url_list\":[\"http://localhost/pic.png\"]}]}");
        View pictured = MeTab.row(results, 0);
        SimpleDraweeView image = pictured.findViewById(R.id.store_item_image);
        assertNotNull(image.getController());
        MeTab.waitFor(() -> {
            results.scrollBy(0, 100);
            MeTab.row(results, 0);
            return pictured.getParent() == results && !"Pictured".equals(text(pictured, R.id.store_title));
        });
        assertNull(image.getController());
    }

    @Test
    public void noResultShowsTheEmptyStatus() throws Exception {
        View page = MeTab.clickEntry(R.id.main_me_store).findViewById(R.id.main_me_page);
        DmtStatusView status = page.findViewById(R.id.sv_store_result);
        MeTab.waitFor(status::isShowingEmpty);
    }
}
