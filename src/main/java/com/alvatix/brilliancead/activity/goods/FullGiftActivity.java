/*
 * Displays the cart's gift tiers, built from a flat list of gift entries and the amount that
 * counts toward them. start copies the entries into the intent along with the amount and type.
 * initIntent reads them back, and toTiers sorts and groups them into one FullGiftBean per
 * threshold, each marked reached or not, before the adapter shows them. The type extra is written
 * but never read on this screen.
 */
package com.alvatix.brilliancead.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.FullGiftAdapter;
import com.alvatix.brilliancead.model.FullGiftBean;
import com.alvatix.brilliancead.model.FullGiveBean;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 满赠活动: the cart's full-gift tiers, one row per spend threshold with the gifts of that
 * threshold, how much is still missing for the given amount and whether the tier is reached.
 */
public class FullGiftActivity extends BaseAct {
    private static final String EXTRA_LIST = "fullGiveList";
    private static final String EXTRA_MONEY = "fullGiftMoney";
    private static final String EXTRA_TYPE = "type";

    /**
     * @param list  the gift entries (one per gift, several may share a threshold)
     * @param money the amount of the selected goods that count for the gifts
     * @param type  the cart the amount comes from ("wholesale": the purchase list)
     */
    public static void start(Context context, List<FullGiveBean> list, double money, String type) {
        Intent intent = new Intent(context, FullGiftActivity.class);
        // Copied into a new ArrayList, which is Serializable, so the entries travel as a
        // serializable extra; a null list becomes empty so the screen still opens.
        intent.putExtra(EXTRA_LIST, list == null ? new ArrayList<FullGiveBean>() : new ArrayList<>(list));
        intent.putExtra(EXTRA_MONEY, money);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    private List<FullGiveBean> giveList;
    private double money;

    @Override
    @SuppressWarnings("unchecked")
    protected boolean initIntent() {
        giveList = (List<FullGiveBean>) getIntent().getSerializableExtra(EXTRA_LIST);
        // An absent amount counts as 0, so only thresholds of 0 or less would show as reached.
        money = getIntent().getDoubleExtra(EXTRA_MONEY, 0);
        // Reports whether the list arrived; BaseAct decides what a false result does.
        return giveList != null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_gift;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "满赠活动");
        RecyclerView rv = findViewById(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new FullGiftAdapter(R.layout.item_full_gift, toTiers(giveList, money), getSupportFragmentManager()));
    }

    /** Groups the entries by threshold, lowest first; each tier lists the gifts of its entries. */
    private static List<FullGiftBean> toTiers(List<FullGiveBean> list, double money) {
        List<FullGiveBean> sorted = new ArrayList<>(list);
        // The grouping below relies on FullGiveBean's natural order putting equal thresholds next
        // to each other, because it only compares each entry with the current tier.
        Collections.sort(sorted);
        List<FullGiftBean> tiers = new ArrayList<>();
        FullGiftBean tier = null;
        for (FullGiveBean give : sorted) {
            // A new tier starts whenever the threshold differs from the current one. For example,
            // thresholds 100, 100 and 200 with money 150 give a reached 100 tier holding two gifts
            // and an unreached 200 tier holding one.
            if (tier == null || tier.getMinPayMoney() != give.getMinPayMoney()) {
                tier = new FullGiftBean();
                // A tier keeps the record id of its first entry; later entries at the same
                // threshold add only their gifts.
                tier.setRecordId(give.getRecordId());
                tier.setMinPayMoney(give.getMinPayMoney());
                tier.setPayMoney(money);
                tier.setObtain(money >= give.getMinPayMoney());
                tier.setFullGiftDataBeans(new ArrayList<FullGiftBean.FullGiftDataBean>());
                tiers.add(tier);
            }
            FullGiftBean.FullGiftDataBean gift = new FullGiftBean.FullGiftDataBean();
            gift.setGivingType(give.getGivingType());
            gift.setGivingNumber(give.getGivingNumber());
            tier.getFullGiftDataBeans().add(gift);
        }
        return tiers;
    }
}
