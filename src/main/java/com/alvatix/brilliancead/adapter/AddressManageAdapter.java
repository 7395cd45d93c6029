/*
 * Fills each row of an address list from an AddressBean: name, phone, the two joined address parts
 * and a default-address mark. It also registers three child views for clicks so the adapter's
 * item-child click listener receives them.
 */
package com.alvatix.brilliancead.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.AddressBean;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

public class AddressManageAdapter extends BaseQuickAdapter<AddressBean,BaseViewHolder> {
    public AddressManageAdapter(@LayoutRes int layoutResId, @Nullable List<AddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        String name = item.getName();
        if (!TextUtils.isEmpty(name)) {
            helper.setText(R.id.text_name, name);
        }
        // Appending an empty string turns the phone value into text.
        String phone = item.getPhone() + "";
        if (!TextUtils.isEmpty(phone)) {
            helper.setText(R.id.text_phone_number, phone);
        }
        String address1 = item.getAddressDetail1();
        String address2 = item.getAddressDetail2();

        if (TextUtils.isEmpty(address1) && TextUtils.isEmpty(address2)) {
        } else {
            // A null part counts as empty text. For example "Road 5" with a null second part gives
            // "Road 5".
            String address = (address1 == null ? "" : address1) + (address2 == null ? "" : address2);
            helper.setText(R.id.text_address, address);
        }

        ImageView imageDefaultAddress = helper.getView(R.id.image_default_address);
        // Only a defaults value of exactly 1 shows the selected icon. Every other value, including
        // 0, shows the unselected one.
        if (item.getDefaults()==1) {
            imageDefaultAddress.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_select));
        } else {
            imageDefaultAddress.setImageDrawable(mContext.getResources().getDrawable(R.drawable.img_no_select));
        }
        // These registrations let whatever listens for item-child clicks on this adapter tell the
        // default toggle, edit and delete actions apart by view id.
        helper.addOnClickListener(R.id.view_default);
        helper.addOnClickListener(R.id.text_edit);
        helper.addOnClickListener(R.id.text_delete);
    }

}
