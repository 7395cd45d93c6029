/*
 * Reads a tag and a ProIntroModel from its arguments and, when the model is present, adds a blank
 * spacer to the viewParent layout. The tag picks which intro map is read from the model: "shop"
 * picks getShopIntroMap, and anything else, including null or empty, picks getProjectIntroMap.
 */
package com.alvatix.brilliancead.fragment.goodspro;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.ProIntroModel;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.utils.TextUtils;

public class IntroductionFrag extends BaseFrg {
    @Bind(R.id.view_parent)
    LinearLayout viewParent;
    private String tag;


    /**
     * putSerializable needs the model to be Serializable; initData reads both values back under
     * the same "tag" and "data" keys.
     */
    public static IntroductionFrag getInstance(String tag, ProIntroModel data) {
        IntroductionFrag frag = new IntroductionFrag();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        bundle.putSerializable("data", data);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_pro_com_intro;
    }

    @Override
    public void initData() {
        //TODO 商品介绍
        Bundle arguments = getArguments();
        if (arguments != null) {
            String tag = arguments.getString("tag");
            ProIntroModel data = (ProIntroModel) arguments.get("data");
            initImages(tag, data);
        }
    }

    private void initImages(String tag, ProIntroModel pro) {
        if (pro != null) {
            View viewEmpty = new View(getActivity());
            // Full width and 110 pixels high, because LayoutParams sizes are given in pixels.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 110);
            viewEmpty.setLayoutParams(param);
            viewParent.addView(viewEmpty);
            if (!TextUtils.isEmpty(tag) && tag.equals("shop")) {//TODO 加载店铺介绍图片
                pro.getShopIntroMap();
            } else {//TODO 加载商品介绍图片
                pro.getProjectIntroMap();
            }
        }
    }
}
