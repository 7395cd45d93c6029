/*
 * Binds a category tab: the name text, an icon chosen by position and selection state, and a
 * selected style on the name. The isSelected flag on each PtCateModel drives the icon, the
 * gradient background and the name's enabled state. Switching tabs therefore requires updating
 * isSelected on the items and rebinding them. Position 0 uses two local drawables instead of the
 * remote pictures.
 */
package com.alvatix.brilliancead.adapter.ptadapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.ptmodel.PtCateModel;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

/**
 * pt首页分类列表适配器
 */
public class PtCatesAdapter extends BaseQuickAdapter<PtCateModel, BaseViewHolder> {

    public PtCatesAdapter(int layoutResId, @Nullable List<PtCateModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PtCateModel item) {
        ImageView icon = helper.getView(R.id.img_cates_icon);
        TextView name = helper.getView(R.id.tv_cates_name);

        String categoryName = item.getCategoryName();
        // An empty or null name leaves the text view unchanged.
        if (!TextUtils.isEmpty(categoryName)) {
            name.setText(categoryName);
        }

        // Position 0 ignores categoryPicture and picks icon_tj_true or icon_tj_false from
        // isSelected alone.
        if (helper.getAdapterPosition() == 0) { //第一个分类使用本地图标
            if (item.isSelected()) {
                icon.setImageResource(R.drawable.icon_tj_true);
            } else {
                icon.setImageResource(R.drawable.icon_tj_false);
            }
        } else {
            // categoryPicture is a JSON array of image URLs. Index 0 loads when selected and index
            // 1 when not (index 0 when the list holds one URL); for ["a.png","b.png"], a selected
            // tab shows a.png. A null or empty list skips loading.
            String cat_icon = item.getCategoryPicture();
            List<String> pictureList = JSON.parseArray(cat_icon, String.class);
            if (pictureList != null && pictureList.size() > 0) {
                if (item.isSelected()) {
                    Glide.with(mContext).load(pictureList.get(0))
                            .placeholder(R.drawable.image_default)
                            .error(R.drawable.image_default)
                            .into(icon);
                } else {
                    Glide.with(mContext).load(pictureList.get(pictureList.size() > 1 ? 1 : 0))
                            .placeholder(R.drawable.image_default)
                            .error(R.drawable.image_default)
                            .into(icon);
                }
            }
        }

        //设置选中状态
        if (item.isSelected()) {
            // Selected tabs get the gradient drawable as the name background. Unselected tabs have
            // it cleared to null, so a recycled view does not keep it.
            name.setBackground(mContext.getResources().getDrawable(R.drawable.gradient_ff6532_f31343_corner_dp20));
        } else {
            name.setBackground(null);
        }
        // The name view's enabled state mirrors isSelected, so any state-dependent resources on
        // that view follow the selection.
        name.setEnabled(item.isSelected());
    }
}
