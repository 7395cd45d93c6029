package com.alvatix.brilliancead.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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

/** Job H2: searching goods and shops from the home tab's search bar, and the search history. */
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
        List<Fragment> pages = search.getSupportFragmentManager().getFragments();

        search("面", search);
        assertEquals(Arrays.asList("氨基酸洁面乳 120ml", "补水保湿面膜 10片"), names(adapter(pages.get(0))));
        assertEquals(0, adapter(pages.get(1)).getData().size()); // no shop near here matches

        search.findViewById(R.id.view_input_mask).performClick();
        AppHost.run(100);
        search("西湖", search);
        assertEquals(0, adapter(pages.get(0)).getData().size());
        assertEquals(Arrays.asList("西湖小馆"), names(adapter(pages.get(1))));

        FlexboxLayout history = search.findViewById(R.id.flexbox_layout);
        assertEquals("西湖", ((TextView) history.getChildAt(0)).getText().toString());
        assertEquals("面", ((TextView) history.getChildAt(1)).getText().toString());
        search.findViewById(R.id.image_delete_record).performClick();
        AppHost.run(100); // lets ButterKnife take clicks again (its debounce is static)
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_no_record).getVisibility());
        assertNull(new SearchHistoryManager(search).getAll());
    }

    private static void search(String keyword, SearchShopCommodityActivity search) {
        EditText input = search.findViewById(R.id.edit_input);
        input.setText(keyword);
        AppHost.run(500);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.run(1500);
    }

    private static List<String> names(BaseQuickAdapter<?, ?> adapter) {
        List<String> names = new ArrayList<>();
        for (Object item : adapter.getData()) {
            names.add(item instanceof PhysicalMsgVosModelNew.PhysicalMsgVosBean
                    ? ((PhysicalMsgVosModelNew.PhysicalMsgVosBean) item).getShopName()
                    : ((GoodsItemModel.TygSingleSaleProductExtsBean) item).getCommodityName());
        }
        return names;
    }

    private static BaseQuickAdapter<?, ?> adapter(Fragment page) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) page.getView().findViewById(R.id.recycler_view)).getAdapter();
    }
}
