/*
 * Binds hospital appointment orders to rows: a circular hospital logo, the hospital, department
 * and doctor names, and the registration day. It also sets a status label and a cancel button,
 * both driven by the order status. Taps on the cancel button are registered as child clicks, so
 * the screen that owns the adapter receives them through the base adapter's child-click listener.
 */
package com.alvatix.brilliancead.adapter.orderadapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.ordermodel.HospitalOrderModel;
import com.my.base.commonui.utils.DateUtils;

import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 就医订单适配器
 */
public class HospitalAdapter extends BaseQuickAdapter<HospitalOrderModel, BaseViewHolder> {

    public HospitalAdapter(int layoutResId, @Nullable List<HospitalOrderModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HospitalOrderModel item) {
        ImageView img_shop = (ImageView) helper.getView(R.id.iv_shop_img);
        // The logo is cropped to a circle, and the default icon stands in while loading and on
        // failure.
        Glide.with(mContext).load(item.getHospitalUrl())
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default)
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into(img_shop);
        helper.setText(R.id.tv_shop_name, item.getHospitalName());
        helper.setText(R.id.tv_room_type, item.getDepartmentName());
        helper.setText(R.id.tv_doctor_name, item.getDoctorName());
        // The registration time is taken as a millisecond timestamp and wrapped in a Date before
        // DateUtils formats it as a day.
        String day = DateUtils.formatDateDay(new Date(item.getRegistrationTime()));
        helper.setText(R.id.tv_time, day);
        TextView tv_state = (TextView) helper.getView(R.id.tv_state);

        TextView tv_cancel_registration = (TextView) helper.getView(R.id.btn_cancel_registration);
        helper.addOnClickListener(R.id.btn_cancel_registration);
        // Statuses 0 and 1 show the cancel button and status 2 hides it. Status -1 sets only the
        // label, and any unlisted status changes neither view, so the button keeps whatever
        // visibility the row view last had.
        switch (item.getOrderStatus()) {
            case -1:
                tv_state.setText("预约失败");
                break;
            case 0:
                tv_cancel_registration.setVisibility(View.VISIBLE);
                tv_state.setText("预约中");
                break;
            case 1:
                tv_cancel_registration.setVisibility(View.VISIBLE);
                tv_state.setText("预约成功");
                break;
            case 2:
                tv_cancel_registration.setVisibility(View.GONE);
                tv_state.setText("已取消");
                break;
        }
    }
}
