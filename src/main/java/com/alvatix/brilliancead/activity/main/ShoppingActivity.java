/*
 * Full-screen activity that inflates activity_shopping and, on a fresh start, places a
 * RecommendGoodsFrag in its frame container. The base activity drives it through hooks for the
 * layout id, the status bar setup and initData, which receives the saved state.
 */
package com.alvatix.brilliancead.activity.main;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.fragment.RecommendGoodsFrag;
import com.my.base.commonui.base.BaseAct;

public class ShoppingActivity extends BaseAct {
    @Bind(R.id.shopping_frame)
    FrameLayout shoppingFrame;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;

    @Override
    public void setTransparentStatusBar() {
        super.setTransparentStatusBar();
        // requestWindowFeature has to run before the content view is set, or the window rejects
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        isFullScreen = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // On recreation the fragment manager restores the fragment it already holds, so adding
        // another here would stack a duplicate in the frame.
        if (savedInstanceState == null) {
            initMainFrag();
        }
    }
    private void initMainFrag() {
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        RecommendGoodsFrag goodsFrag = new RecommendGoodsFrag();
        transaction.add(R.id.shopping_frame, goodsFrag).commit();
    }

}
