/*
 * Shows a shop's details. initData reads a serialized ShopHomeInfoModel from the intent extra
 * "shopInfo". loadInfo sends its shop id and the current user id to ShopService. setData copies
 * the returned PhysicalMsgVo into the bound views. Apart from the shop id, every displayed value
 * comes from the service response, and any response or error that arrives while the activity is
 * finishing is ignored.
 */
package com.alvatix.brilliancead.activity.goods.shop;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.ShopService;
import com.alvatix.brilliancead.model.PhysicalMsgVo;
import com.alvatix.brilliancead.model.shophomemodel.ShopHomeInfoModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.TextUtils;

public class ShopInfoActivity extends BaseAct {

    @Bind(R.id.shop_info_logo)
    ImageView shopInfoLogo;
    @Bind(R.id.shop_info_name)
    TextView shopInfoName;
    @Bind(R.id.shop_info_phone)
    TextView shopInfoPhone;
    @Bind(R.id.shop_info_shop_code)
    TextView shopInfoShopCode;
    @Bind(R.id.shop_info_create_time)
    TextView shopInfoCreateTime;
    @Bind(R.id.shop_info_address)
    TextView shopInfoAddress;

    /**
     * Holds the phone shown on screen. When neither phone in a response is non-empty, it keeps its
     * earlier value, which is null before the first assignment, and a TextView shows null as empty
     * text.
     */
    private String businessPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "店铺信息");
        ActionBar.showBack(this);

        Intent intent = getIntent();
        // With no intent nothing is requested, and the views keep their layout defaults.
        if (intent != null) {
            ShopHomeInfoModel shopInfo = (ShopHomeInfoModel) intent.getSerializableExtra("shopInfo");
            loadInfo(shopInfo);
        }
    }

    /**
     * The shopInfo argument must be non-null, since its shop id is read before any request is
     * made.
     */
    public void loadInfo(ShopHomeInfoModel shopInfo) {
        ShopService shopService = new ShopService();
        shopService.initUpdateShopPage(shopInfo.getShopId(), UserManager.getUserId(), new RxSubscriber<PhysicalMsgVo>(this) {
            @Override
            public void getNext(PhysicalMsgVo physicalMsgVo) {
                // The result can arrive after the user has left, so the views are not touched once
                // the activity is finishing.
                if (isFinishing()) {
                    return;
                }
                setData(physicalMsgVo);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                // Error display and any login-related handling are handed to UserLoginManager with
                // this activity as context.
                UserLoginManager.getInstance().errorMessageHandle(ShopInfoActivity.this, message);
            }
        });
    }

    private void setData(PhysicalMsgVo shopInfo) {
        // The logo is fetched only when a URL is present. image_default is shown while loading and
        // when loading fails.
        if (!TextUtils.isEmpty(shopInfo.getShopLogo())) {
            Glide.with(this)
                    .load(shopInfo.getShopLogo())
                    .placeholder(R.drawable.image_default)
                    .error(R.drawable.image_default)
                    .into(shopInfoLogo);
        }

        if (!TextUtils.isEmpty(shopInfo.getShopName())) {
            shopInfoName.setText(shopInfo.getShopName());
        }

        // The shop number is turned into text before the emptiness check.
        String newShopNo = String.valueOf(shopInfo.getShopNo());
        if (!TextUtils.isEmpty(newShopNo)) {
            shopInfoShopCode.setText(newShopNo);
        }

        // The shop's own phone wins; the account phone is used only when the shop phone is empty.
        if (!com.my.base.commonui.utils.TextUtils.isEmptys(shopInfo.getShopPhone())) {
            businessPhone = String.valueOf(shopInfo.getShopPhone());
        } else if (!com.my.base.commonui.utils.TextUtils.isEmptys(shopInfo.getPhone())) {
            businessPhone = String.valueOf(shopInfo.getPhone());
        }

        shopInfoPhone.setText(businessPhone);

        // A create time of zero or below leaves the field unchanged. Otherwise it is shown to the
        // minute in "yyyy-MM-dd HH:mm" form.
        if (shopInfo.getCreateTime() > 0) {
            String time = DateUtils.formatDateTime(shopInfo.getCreateTime(), "yyyy-MM-dd HH:mm");
            if (!TextUtils.isEmpty(time)) {
                shopInfoCreateTime.setText(time);
            }
        }

        // The two address parts are joined with no separator, so "A" and "B" give "AB". When both
        // are empty the field is set to an empty string, clearing any earlier text.
        String addressDetail1 = shopInfo.getAddressDetail1();
        String addressDetail2 = shopInfo.getAddressDetail2();
        String addressDetails = "";
        if (!TextUtils.isEmpty(addressDetail1)) {
            addressDetails = addressDetail1;
        }
        if (!TextUtils.isEmpty(addressDetail2)) {
            addressDetails += addressDetail2;
        }

        shopInfoAddress.setText(addressDetails);

    }
}
