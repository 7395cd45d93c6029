/*
 * Binds number records to rows, showing each record's number and, only when the adapter was built
 * with type 1, its mark. The type is fixed per adapter instance, so every row follows the same
 * layout. Any exception during binding is printed and the row is left as far as it got.
 */
package com.alvatix.brilliancead.adapter.wzyx;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.wzyx.TextNumBean;

import java.util.List;

public class TextNumAdapter extends BaseQuickAdapter<TextNumBean, BaseViewHolder> {


    /**
     * Set once in the constructor. It decides for every row whether text_mark is shown and filled
     * (1) or hidden (any other value).
     */
    private int mType;

    public TextNumAdapter(int layoutResId, @Nullable List<TextNumBean> data, int type) {
        super(layoutResId, data);
        mType = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, TextNumBean item) {
        try {
            helper.setText(R.id.text_num, item.getNumber());

            if (mType == 1) {
                helper.getView(R.id.text_mark).setVisibility(View.VISIBLE);
                helper.setText(R.id.text_mark, item.getMark());
            } else {
                helper.getView(R.id.text_mark).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Binding errors are printed rather than thrown, so one bad record does not stop the
            // list from rendering.
            e.printStackTrace();
        }
    }

}
