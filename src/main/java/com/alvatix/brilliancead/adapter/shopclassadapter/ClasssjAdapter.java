/*
 * Shows each label of a HomeDataModel list as one text cell whose selected view state mirrors the
 * label's isSelect flag.
 */
package com.alvatix.brilliancead.adapter.shopclassadapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.home.HomeDataModel;

import java.util.List;

public class ClasssjAdapter extends BaseQuickAdapter<HomeDataModel.LabelsBean,BaseViewHolder> {

    private Activity context;

    public ClasssjAdapter(int layoutResId,@Nullable List<HomeDataModel.LabelsBean> data,Activity context ) {
        super(layoutResId,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper,HomeDataModel.LabelsBean item) {

        helper.setText(R.id.class_sj_tv,item.getLabelName());

        TextView textView  = helper.getView(R.id.class_sj_tv);


        // Both branches set the state explicitly because cells are recycled; without the else
        // branch, a reused cell would keep the selection of the label it showed before.
        if (item.isSelect()){
            textView.setSelected(true);

        }else {
            textView.setSelected(false);
        }
    }
}
