/*
 * Tests the search screen reached from the home tab. Each keyword search refreshes two fragment
 * pages: goods in page 0 and shops in page 1, each read through its recycler_view adapter. Order
 * matters: the history is built from the first two keywords, newest first, and cleared before the
 * third search. That last search then narrows the shops by tapping the type grid. Helpers type and
 * submit a keyword, send a real touch at a view's center, and map either kind of row to its
 * display name.
 */
package com.alvatix.brilliancead.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.MainActivity;
import com.alvatix.brilliancead.control.SearchHistoryManager;
import com.alvatix.brilliancead.model.PhysicalMsgVosModelNew;
import com.alvatix.brilliancead.model.home.GoodsItemModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Searching goods and shops from the home tab's search bar, by kind of shop, and the search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchShopCommodityActivityTest {

    @Before
    public void backend() throws Exception {
        AppHost.backend();
    }

    @Test
    public void keywordListsMatchingGoodsAndShopsAndHistoryClears() {
        MainActivity main = AppHost.launch();
        main.getCurrentActivity().findViewById(R.id.ll_search).performClick();
        SearchShopCommodityActivity search = AppHost.follow(SearchShopCommodityActivity.class, 1000);
        // The fragment list is taken once and reused, so later searches are checked against these
        // same page instances.
        List<Fragment> pages = search.getSupportFragmentManager().getFragments();

        search("面", search);
        assertEquals(Arrays.asList("氨基酸洁面乳 120ml", "补水保湿面膜 10片"), names(adapter(pages.get(0))));
        assertEquals(0, adapter(pages.get(1)).getData().size()); // no shop near here matches
        assertFalse(pages.get(0).getView().findViewById(R.id.text_tip).isShown()); // 没有找到相关商品 only when none
        assertTrue(pages.get(1).getView().findViewById(R.id.text_tip).isShown());

        touch(search.findViewById(R.id.edit_input)); // the shown results: back to typing
        // After the touch the input must be enabled again, ready for the next keyword.
        assertTrue(search.findViewById(R.id.edit_input).isEnabled());
        AppHost.run(100);
        search("西湖", search);
        assertEquals(0, adapter(pages.get(0)).getData().size());
        assertEquals(Arrays.asList("西湖小馆"), names(adapter(pages.get(1))));

        FlexboxLayout history = search.findViewById(R.id.flexbox_layout);
        // History is newest first: 西湖, searched last, is child 0, and 面 is child 1.
        assertEquals("西湖", ((TextView) history.getChildAt(0)).getText().toString());
        assertEquals("面", ((TextView) history.getChildAt(1)).getText().toString());
        search.findViewById(R.id.image_delete_record).performClick();
        AppHost.run(100); // lets ButterKnife take clicks again (its debounce is static)
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_no_record).getVisibility());
        // Once cleared, the stored history reads as null, not as an empty collection.
        assertNull(new SearchHistoryManager(search).getAll());

        search("优选", search); // an online shop, 连锁 rather than 微店
        assertEquals(Arrays.asList("优选数码旗舰店"), names(adapter(pages.get(1))));
        GridView types = pages.get(1).getView().findViewById(R.id.grid_type);
        // The click passes a null view, with position and id both 2, so it goes through the grid's
        // item-click path without a row view.
        types.performItemClick(null, 2, 2); // 微店
        // If the list empties under this type, the online shop is not of that kind. The next click
        // brings it back under its own type.
        assertTrue(AppHost.runUntil(() -> adapter(pages.get(1)).getData().isEmpty(), 5000));
        types.performItemClick(null, 3, 3); // 连锁
        assertTrue(AppHost.runUntil(() -> names(adapter(pages.get(1))).equals(Arrays.asList("优选数码旗舰店")), 5000));
    }

    /**
     * Sets the text, pauses 500, then fires IME_ACTION_SEARCH through onEditorAction, as the
     * keyboard's search key would. The 1500 pause afterwards gives the results time to load before
     * the caller reads the adapters.
     */
    private static void search(String keyword, SearchShopCommodityActivity search) {
        EditText input = search.findViewById(R.id.edit_input);
        input.setText(keyword);
        AppHost.run(500);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.run(1500);
    }

    /** A finger's tap where the view shows on the screen. */
    private static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The tap lands at the view's center in window coordinates. For example, a view at (0,
        // 100) that is 320 wide and 48 high is tapped at (160, 124).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The events go to the root view so they pass through normal hit-testing and touch
        // handling, which performClick would skip.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.run(100);
    }

    private static List<String> names(BaseQuickAdapter<?, ?> adapter) {
        List<String> names = new ArrayList<>();
        for (Object item : adapter.getData()) {
            // Any item that is not a shop bean is cast to a goods bean, so a third kind of row
            // would throw ClassCastException.
            names.add(item instanceof PhysicalMsgVosModelNew.PhysicalMsgVosBean
                    ? ((PhysicalMsgVosModelNew.PhysicalMsgVosBean) item).getShopName()
                    : ((GoodsItemModel.TygSingleSaleProductExtsBean) item).getCommodityName());
        }
        return names;
    }

    private static BaseQuickAdapter<?, ?> adapter(Fragment page) {
        // The page's view must already exist; the adapter is read from its recycler_view each
        // time, never cached.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) page.getView().findViewById(R.id.recycler_view)).getAdapter();
    }
}
