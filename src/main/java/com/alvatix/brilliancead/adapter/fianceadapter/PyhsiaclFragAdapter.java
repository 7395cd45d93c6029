/*
 * Binds invoice records to rows, picking a status label from the record's pay flag together with
 * the tab type fixed at construction, then filling amount, buyer title and commit time.
 */
package com.alvatix.brilliancead.adapter.fianceadapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.finance.InvoiceModel;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

public class PyhsiaclFragAdapter extends BaseQuickAdapter<InvoiceModel, BaseViewHolder> {
    /**
     * Set once per adapter; 0, 1 and 2 select different labels for paid records.
     */
    private int mType;

    public PyhsiaclFragAdapter(@LayoutRes int layoutResId, @Nullable List<InvoiceModel> data, int type) {
        super(layoutResId, data);
        mType = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, InvoiceModel item) {
        String text_status = "";
        int paySta = item.getIsPay();
        // 已支付
        if (paySta == 1 && mType == 1) {
            helper.getView(R.id.view_electronic_invoice).setVisibility(View.VISIBLE);
            text_status = "开票成功";
        } else if (paySta == 1 && mType == 0) {
            // 开票审核
            text_status = "开票审核";
            helper.getView(R.id.view_electronic_invoice).setVisibility(View.GONE);
        } else if (paySta == 1 && mType == 2) {
            text_status = "审核不通过";
        } else {
            text_status = "支付失败";
            helper.getView(R.id.view_electronic_invoice).setVisibility(View.GONE);
        }
        helper.setText(R.id.text_status, text_status);
        // Concatenating with an empty string turns the amount into text for setText.
        helper.setText(R.id.text_number, item.getAmount() + "");
        helper.setText(R.id.text_invoice_title, "抬头：" + item.getBuyerName());
        helper.setText(R.id.text_time, "开票时间：" + TextUtils.getStandardTime(item.getCommitTime()));
        // Registered on every row; the host tells rows apart by the position passed with the
        // click.
        helper.addOnClickListener(R.id.view_electronic_invoice);


    }


}
