/*
 * Lists ClassRightModel entries one per row, showing each entry's subName and setting the text
 * view's selected state from isSelect.
 */
package com.alvatix.brilliancead.adapter.shopclassadapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.classmodel.ClassRightModel;

import java.util.List;

public class SelfClassRightAdapter extends BaseQuickAdapter<ClassRightModel,BaseViewHolder> {


    public SelfClassRightAdapter(@LayoutRes int layoutResId, @Nullable List<ClassRightModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassRightModel item) {


        helper.setText(R.id.supplier_item_right_text_name,item.getSubName());

        TextView textView = helper.getView(R.id.supplier_item_right_text_name);

        // The state is written in both cases because a recycled row would otherwise keep the
        // highlight of an earlier entry, leaving more than one row marked.
        if (item.isSelect()){
            textView.setSelected(true);
        }else {
            textView.setSelected(false);
        }



    }
}
