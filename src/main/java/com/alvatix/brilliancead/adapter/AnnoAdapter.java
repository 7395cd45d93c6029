/*
 * Binds announcement rows: the title, the creation time formatted by TextUtils.getStandardTime,
 * and an optional picture. When a picture is present, Glide loads it and crops it before display.
 */
package com.alvatix.brilliancead.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.AnnoModel;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropTransformation;

public class AnnoAdapter extends BaseQuickAdapter<AnnoModel, BaseViewHolder> {
    public AnnoAdapter(@LayoutRes int layoutResId, @Nullable List<AnnoModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnnoModel item) {
        ImageView img_item_anno = helper.getView(R.id.img_item_anno);
        // Each row is set from one AnnoModel. A recycled holder therefore gets its title and time
        // replaced on every bind.
        helper.setText(R.id.tv_anno_title, item.getNoticeTitle());

        helper.setText(R.id.tv_anno_time, TextUtils.getStandardTime(item.getCreateTime()));

        // The image is made visible only when a URL is present; otherwise it is hidden
        // and any earlier load on the recycled view is cleared.
        if (!TextUtils.isEmptys(item.getImageUrl())) {
            img_item_anno.setVisibility(View.VISIBLE);
            // The application context is used for Glide, so the load is not tied to any activity's
            // lifecycle. The same image serves as placeholder and as error image, so a failed URL
            // looks the same as a load still in progress.
            Glide.with(BaseApplication.mContext)
                    .load(item.getImageUrl())
                    .placeholder(R.mipmap.img_realname_no)
                    .error(R.mipmap.img_realname_no)
                    .bitmapTransform(new CropTransformation(BaseApplication.mContext))
                    .into(img_item_anno);
        } else {
            // Glide.clear cancels any pending request on this view, so an older image load cannot
            // appear in a row that has no image.
            Glide.clear(img_item_anno);
            img_item_anno.setVisibility(View.GONE);
        }
    }
}
