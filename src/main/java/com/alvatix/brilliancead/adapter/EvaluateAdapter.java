/*
 * Binds review rows: avatar and nickname, star rating, text, creation time and an optional grid of
 * pictures. Reviews with anonymity equal to 1 show a fixed nickname and the default head image
 * instead of the user's name and logo. Pictures arrive as one '#'-separated string, which is split
 * into the list for EvaluationPicturesAdapter. Tapping a picture opens PreviewActivity with the
 * tapped index and the whole unsplit string.
 */
package com.alvatix.brilliancead.adapter;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.order.PreviewActivity;
import com.alvatix.brilliancead.model.home.ShopCommentModel;
import com.alvatix.brilliancead.view.FixedHeightGridView;
import com.my.base.commonui.utils.TextUtils;

import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 描述：查看评价
 */
public class EvaluateAdapter extends BaseQuickAdapter<ShopCommentModel.ListBean, BaseViewHolder> {
    public EvaluateAdapter(@LayoutRes int layoutResId, @Nullable List<ShopCommentModel.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCommentModel.ListBean item) {
        int anonymity = item.getAnonymity();
        ImageView iv_user_logo = helper.getView(R.id.iv_user_logo);
        // Anonymous reviews always load the default head resource, cropped to a circle like a real
        // avatar.
        if (anonymity==1){
            helper.setText(R.id.tv_user_nickname,"匿名用户");
            Glide.with(mContext) //配置上下文
                    .load(R.mipmap.image_default_head)
                    .bitmapTransform(new CropCircleTransformation(mContext))
                    .into(iv_user_logo);//设置控件
        }else {
            helper.setText(R.id.tv_user_nickname,item.getNickName());
            // For named reviews the default head is used both as placeholder and on load error.
            Glide.with(mContext) //配置上下文
                    .load(item.getLogo()).placeholder(R.mipmap.image_default_head)
                    .error(R.mipmap.image_default_head)
                    .bitmapTransform(new CropCircleTransformation(mContext))
                    .into(iv_user_logo);//设置控件
        }

        RatingBar ra_bar= helper.getView(R.id.ra_bar);
        ra_bar.setStar(item.getStarLevel());
        helper.setText(R.id.tv_user_content,item.getContent());
        helper.setText(R.id.tv_user_data, TextUtils.getStandardyear(item.getCreateTime()));
        final FixedHeightGridView grid_image= helper.getView(R.id.grid_image);
        final String commentPicture = item.getConmentPicture();
        // An empty picture string hides the grid. Otherwise "a.jpg#b.jpg" splits into two entries,
        // and the grid shows two images.
        if (TextUtils.isEmpty(commentPicture)){
            grid_image.setVisibility(View.GONE);
        }else{
            grid_image.setVisibility(View.VISIBLE);
            final String[] split = commentPicture.split("#");
            final List<String> split1 = Arrays.asList(split);

            grid_image.setAdapter(new EvaluationPicturesAdapter(split1, mContext));
            // The preview receives the raw '#'-joined string plus the position within the split
            // list, not the list itself.
            grid_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent  intent = new Intent(mContext, PreviewActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("data", commentPicture);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
