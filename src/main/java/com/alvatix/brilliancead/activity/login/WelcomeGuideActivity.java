/*
 * Shows three full-screen coloured text pages in a ViewPager, with the enter button visible only
 * on the last page. Tapping the button clears the first-open flag through AppLoginManager and
 * starts WelcomeActivity. It then finishes this activity, so back does not return to the guide.
 */
package com.alvatix.brilliancead.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvatix.brilliancead.R;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.AppLoginManager;

/**
 * First-open guide pages. Entering from the last page marks the app as opened and goes back
 * through WelcomeActivity (server setting, permissions, then the main screen).
 */
public class WelcomeGuideActivity extends BaseAct {
    /**
     * PAGES and COLORS are indexed by the same position, so they must have the same length. The
     * page count comes from PAGES.
     */
    private static final String[] PAGES = {"品质好物\n一站购齐", "兑换理财\n轻松管理", "直播互动\n实时分享"};
    private static final int[] COLORS = {R.color.color_F31343, R.color.color_FB922F, R.color.color_945DD1};

    private View btnEnter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome_guide;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ViewPager vpGuide = (ViewPager) findViewById(R.id.vp_guide);
        btnEnter = findViewById(R.id.btn_enter);
        // Hidden at the start because the first page is not the last; onPageSelected shows the
        // button later.
        btnEnter.setVisibility(View.GONE);
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLoginManager.setFirst(false);
                startActivity(new Intent(WelcomeGuideActivity.this, WelcomeActivity.class));
                finish();
            }
        });
        vpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                // Each page's key object is its own TextView, so the check is plain identity.
                return view == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Pages are built in code, not from a layout. Each one is added at full size and
                // returned as its own key.
                TextView page = new TextView(WelcomeGuideActivity.this);
                page.setGravity(Gravity.CENTER);
                page.setTextSize(28);
                page.setTextColor(getResources().getColor(R.color.white));
                page.setBackgroundColor(getResources().getColor(COLORS[position]));
                page.setText(PAGES[position]);
                container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the view the pager has discarded, matching the addView in
                // instantiateItem.
                container.removeView((View) object);
            }
        });
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Visible only at index PAGES.length − 1, which is 2 for the three pages.
                btnEnter.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
