/*
 * Renders search suggestions with a commodity or shop icon and the name. The first occurrence of
 * the current search key in the name is colored with color_FF3323.
 */
package com.alvatix.brilliancead.adapter;

import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.SearchTipModel;

import java.util.List;

public class SearchTipAdapter extends BaseQuickAdapter<SearchTipModel, BaseViewHolder> {

    private String mSearchKey;

    public SearchTipAdapter(int layoutId, @Nullable List<SearchTipModel> data, String searchKey) {
        super(layoutId, data);
        mSearchKey = searchKey;
    }

    /**
     * The new key applies to rows bound afterwards; nothing here refreshes rows already shown.
     */
    public void setSearchKey(String searchKey){
        mSearchKey = searchKey;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchTipModel item) {
        ImageView imageType = (ImageView) helper.getView(R.id.image_type);
        // Type 2 gets the commodity icon, and any other type gets the shop icon.
        if(item.getType() == 2){
            imageType.setImageResource(R.drawable.image_search_type_commodity);
        }else{
            imageType.setImageResource(R.drawable.image_search_type_shop);
        }
        String name = item.getName();

        SpannableStringBuilder mBuilder = new SpannableStringBuilder(name);
        if(!TextUtils.isEmpty(mSearchKey) && !TextUtils.isEmpty(name)){
            // Only the first match is colored, and the match is case-sensitive: name "apple pie"
            // with key "pie" colors characters 6 up to 9.
            int sIndex = name.indexOf(mSearchKey);
            if(sIndex >= 0) {
                ForegroundColorSpan redSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FF3323));
                // Inclusive-exclusive means text inserted at the start of the span would take the
                // color, while text added at its end would not.
                mBuilder.setSpan(redSpan, sIndex, mSearchKey.length() + sIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        helper.setText(R.id.text_name, mBuilder);
    }
}
