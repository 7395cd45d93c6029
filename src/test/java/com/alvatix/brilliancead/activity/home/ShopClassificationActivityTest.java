/*
 * Opens the shop classes screen from the home tab's entry and checks its list three ways: the
 * default and 好评优先 sorts, a category label picked from the expandable list, and the name search
 * field's separate list. The entry's tap does nothing until the home screen holds its categories.
 * So the test reads HomeActivity's private field by reflection and waits for it to fill first. The
 * shops list from the first fragment is reused for every check, with names reading its adapter
 * data.
 */
package com.alvatix.brilliancead.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.MainActivity;
import com.alvatix.brilliancead.activity.main.HomeActivity;
import com.alvatix.brilliancead.model.PhysicalMsgVosModelNew;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The shop classes screen lists its kind of shops, sorted, by category, and finds any shop by name. */
@RunWith(RobolectricTestRunner.class)
public class ShopClassificationActivityTest {

    @Before
    public void backend() throws Exception {
        AppHost.backend();
    }

    @Test
    public void pickingACategoryListsItsShops() throws Exception {
        MainActivity main = AppHost.launch();
        // The private field is looked up by name, so renaming it breaks this test with
        // NoSuchFieldException.
        Field categories = HomeActivity.class.getDeclaredField("categoriesAndLabelVosBeanList");
        categories.setAccessible(true);
        // The categories come with the home's own request; until then the tap does nothing.
        AppHost.runUntil(() -> !((List<?>) get(categories, main.getCurrentActivity())).isEmpty(), 5000);
        main.getCurrentActivity().findViewById(R.id.view_hotel).performClick();
        ShopClassificationActivity classes = AppHost.follow(ShopClassificationActivity.class, 1000);
        AppHost.run(1500);
        Fragment list = classes.getSupportFragmentManager().getFragments().get(0);
        RecyclerView shops = list.getView().findViewById(R.id.rv_list_shopclass);
        // Sorted by distance, 滨江生活馆 comes before 钱塘商务酒店. The 好评优先 sort below must reverse the
        // pair.
        assertEquals(Arrays.asList("滨江生活馆", "钱塘商务酒店"), names(shops)); // 共享商家, nearest first
        assertTrue(AppHost.runUntil(() -> AppHost.withText(shops, "滨江生活馆") != null, 3000)); // on the screen
        classes.findViewById(R.id.activity_classification_ai_sort).performClick();
        AppHost.run(100); // lets ButterKnife take clicks again
        AppHost.tap(classes.getWindow().getDecorView(), "好评优先");
        assertTrue(AppHost.runUntil(() -> names(shops).equals(Arrays.asList("钱塘商务酒店", "滨江生活馆")), 5000));

        classes.findViewById(R.id.activity_classification_all_sort).performClick();
        ExpandableListView groups = classes.findViewById(R.id.activity_class_exList);
        groups.expandGroup(1); // 酒店
        // getChildView is called directly with a null convertView, building a separate grid. It
        // must be measured and laid out by hand before view holders exist.
        View grid = groups.getExpandableListAdapter().getChildView(1, 0, true, null, groups);
        RecyclerView labels = grid.findViewById(R.id.class_sj_gridView);
        // The width is exactly 1080 and the height at most 1920, so the label rows lay out and
        // position 0 gets a holder.
        labels.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        labels.layout(0, 0, 1080, labels.getMeasuredHeight());
        // A click on this separately built grid still reaches the screen, as the changed sort
        // label and the single remaining shop show.
        labels.findViewHolderForAdapterPosition(0).itemView.performClick(); // 商务酒店
        AppHost.run(1500);
        assertEquals("商务酒店", ((TextView) classes.findViewById(R.id.activity_classification_all_sort_tv)).getText().toString());
        assertEquals(Arrays.asList("钱塘商务酒店"), names(shops));

        ((TextView) classes.findViewById(R.id.activity_classification_et)).setText("西湖"); // any shop of the name
        RecyclerView found = classes.findViewById(R.id.blurry_rv_list);
        // The name search fills its own blurry_rv_list, leaving the category list above as it was.
        assertTrue(AppHost.runUntil(() -> names(found).equals(Arrays.asList("西湖小馆")), 5000));
    }

    /**
     * Wraps IllegalAccessException in an unchecked exception so the lambda passed to runUntil can
     * call it; the lambda cannot throw checked exceptions.
     */
    private static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object shop : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Every item is cast to the shop bean, so this helper fits only lists of shops.
            names.add(((PhysicalMsgVosModelNew.PhysicalMsgVosBean) shop).getShopName());
        }
        return names;
    }
}
