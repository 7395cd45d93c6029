/*
 * Shows one project product and starts its purchase. initData reads commodityId, binds the views
 * and wires the shop row and the buy button. requestData then loads the detail, keeps the first
 * ext entry in mBean and fills in pictures, prices, gift chips, shop info and stock state from it.
 * Buying needs a login and a loaded mBean. initSingleSellBox fetches the specs, copies picture,
 * shop and name fields from mBean into them and opens SelectSpecDialog. Until the detail arrives,
 * both click handlers do nothing.
 */
package com.alvatix.brilliancead.activity.goods;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.FirmActivity;
import com.alvatix.brilliancead.adapter.ImageFragmentAdapter;
import com.alvatix.brilliancead.adapter.spikeadapter.GiftAdapter;
import com.alvatix.brilliancead.api.service.ShoppingService;
import com.alvatix.brilliancead.fragment.ImageFragment;
import com.alvatix.brilliancead.model.SingleSellBoxBean;
import com.alvatix.brilliancead.model.home.GoodsItemModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.ActivityJumpUtils;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.ResizableImageView;
import com.alvatix.brilliancead.view.dialog.SelectSpecDialog;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Detail of a project (hatch, goodsType 1) product, loaded by the "commodityId" extra: pictures,
 * prices, gifts, its shop (opening the shop's page with its project intro) and the detail
 * pictures; 立即购买 goes through the spec dialog to order confirmation.
 */
public class GoodsDetailProjectActivity extends BaseAct {
    private ViewPager vpImage;
    private TextView textCurrent;
    private TextView textCommodityName;
    private TextView tvCurrentPrice;
    private TextView textBeforePrice;
    private TextView tvVolume;
    private RecyclerView rvGetGift;
    private ImageView imageShop;
    private TextView tvShopName;
    private TextView tvShopCount;
    private LinearLayout viewPresent;
    private TextView textNull;
    private TextView textBuy;

    /**
     * Comes from the "commodityId" extra and is 0 when absent; the detail and spec requests both
     * use it.
     */
    private long commodityId;
    /** The first ext entry of the loaded detail; null until it arrives. */
    private GoodsItemModel.TygSingleSaleProductExtsBean mBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail_project;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "项目详情");
        ActionBar.showBack(this);
        commodityId = getIntent().getLongExtra("commodityId", 0);
        vpImage = (ViewPager) findViewById(R.id.vp_image);
        textCurrent = (TextView) findViewById(R.id.text_current);
        textCommodityName = (TextView) findViewById(R.id.text_commodity_name);
        tvCurrentPrice = (TextView) findViewById(R.id.tv_current_price);
        textBeforePrice = (TextView) findViewById(R.id.text_before_price);
        tvVolume = (TextView) findViewById(R.id.tv_volume);
        rvGetGift = (RecyclerView) findViewById(R.id.rv_get_gift);
        imageShop = (ImageView) findViewById(R.id.image_shop);
        tvShopName = (TextView) findViewById(R.id.tv_shop_name);
        tvShopCount = (TextView) findViewById(R.id.tv_shop_count);
        viewPresent = (LinearLayout) findViewById(R.id.view_present);
        textNull = (TextView) findViewById(R.id.text_null);
        textBuy = (TextView) findViewById(R.id.text_buy);
        // setFlags replaces every paint flag, so anti-aliasing is set again together with the
        // strike-through.
        textBeforePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        rvGetGift.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        findViewById(R.id.view_shop_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until the detail has loaded, and also for taps rejected by
                // Utils.isFastClick.
                if (mBean == null || !Utils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(GoodsDetailProjectActivity.this, FirmActivity.class);
                // The shop id and goods count are passed as strings via String.valueOf; no star
                // rating extra is sent from here.
                intent.putExtra("shopid", String.valueOf(mBean.getShopId()));
                intent.putExtra("shopimg", mBean.getShopLogo());
                intent.putExtra("shopname", mBean.getShopName());
                intent.putExtra("shoptotal", String.valueOf(mBean.getShopGoodsNum()));
                startActivity(intent);
            }
        });
        textBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A signed-out user is sent to login, and this tap ends there.
                if (!AppLoginManager.isLogin()) {
                    ActivityJumpUtils.gotoLoginActivity(GoodsDetailProjectActivity.this);
                    return;
                }
                // With no detail loaded yet the tap does nothing, since completing the spec result
                // needs mBean's fields.
                if (mBean != null) {
                    initSingleSellBox();
                }
            }
        });
    }

    @Override
    public void requestData() {
        // Closed by either callback unless the screen is already finishing.
        showLoadingDialog();
        new ShoppingService().selectSingleSaleProductDeatil(commodityId, new RxSubscriber<GoodsItemModel>(this) {
            @Override
            public void getNext(GoodsItemModel result) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                // A missing or empty ext list leaves the screen blank and mBean null, so shop and
                // buy taps keep doing nothing.
                if (result == null || result.getTygSingleSaleProductExts() == null || result.getTygSingleSaleProductExts().size() <= 0) {
                    return;
                }
                // Only the first ext entry is used; any further entries are ignored.
                mBean = result.getTygSingleSaleProductExts().get(0);
                initView(mBean);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(GoodsDetailProjectActivity.this, message);
            }
        });
    }

    private void initView(GoodsItemModel.TygSingleSaleProductExtsBean bean) {
        initImage(bean.getProductShowPictures());
        initDetailPictures(bean.getProductDetailPictures());
        // The name is replaced only when non-empty, so the layout's text remains otherwise.
        if (!TextUtils.isEmpty(bean.getCommodityName())) {
            textCommodityName.setText(bean.getCommodityName());
        }
        // The current price comes from the experience price, and the struck-through one from the
        // regular commodity price.
        tvCurrentPrice.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(bean.getSingleExperiencePrice()));
        textBeforePrice.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(bean.getSingleCommodityPrice()));
        tvVolume.setText("成交" + MathUtils.formatVolume(bean.getCommonditySaleCount()) + "笔");

        // Same gift chips and order as the regular detail screen; only positive amounts show.
        List<String> gifts = new ArrayList<>();
        // A chip is added only for a reward above 0, in this fixed order. For example, a detail
        // whose only positive reward is a consume ticket gives a single 赠礼品券 chip.
        if (bean.getCashPayRewards() > 0) {
            gifts.add("赠代金券" + MathUtils.formatDoubleToInt(bean.getCashPayRewards()));
        }
        if (bean.getConsumeTicket() > 0) {
            gifts.add("赠礼品券" + MathUtils.formatDoubleToInt(bean.getConsumeTicket()));
        }
        if (bean.getElectronicRewards() > 0) {
            gifts.add("赠兑换券" + MathUtils.formatDoubleToInt(bean.getElectronicRewards()));
        }
        if (bean.getTdxpRewards() > 0) {
            gifts.add("送TDXP" + MathUtils.formatDoubleToInt(bean.getTdxpRewards()));
        }
        rvGetGift.setAdapter(new GiftAdapter(R.layout.item_spike_gift, gifts));

        // Loaded with the application context, so the request is not tied to this screen's
        // lifecycle; the default head picture shows while loading and on error.
        Glide.with(BaseApplication.mContext).load(bean.getShopLogo()).placeholder(R.drawable.img_default_head)
                .error(R.drawable.img_default_head).bitmapTransform(new CropCircleTransformation(BaseApplication.mContext))
                .into(imageShop);
        // As with the name, an empty shop name leaves the layout's text in place.
        if (!TextUtils.isEmpty(bean.getShopName())) {
            tvShopName.setText(bean.getShopName());
        }
        tvShopCount.setText("全部商品 " + bean.getShopGoodsNum());
        // A stock of 0 or less disables the button and relabels it 已售罄; otherwise the button keeps
        // its layout text.
        textBuy.setEnabled(bean.getStockCount() > 0);
        if (bean.getStockCount() <= 0) {
            textBuy.setText("已售罄");
        }
    }

    private void initImage(final List<GoodsItemModel.ProductShowPicturesBean> urls) {
        // Without pictures the pager stays empty and the counter keeps its layout text.
        if (urls == null || urls.size() <= 0) {
            return;
        }
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            fragments.add(ImageFragment.newInstance(urls.get(i).getCommodityPictureAdress()));
        }
        vpImage.setAdapter(new ImageFragmentAdapter(getSupportFragmentManager(), fragments));
        // The counter is 1-based; for example, with three pictures, selecting position 1 shows
        // 2/3.
        textCurrent.setText("1/" + urls.size());
        vpImage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                textCurrent.setText((position + 1) + "/" + urls.size());
            }
        });
    }

    private void initDetailPictures(List<GoodsItemModel.ProductDetailPicturesBean> pictures) {
        if (pictures == null || pictures.size() <= 0) {
            // The placeholder text shows only when there are no detail pictures.
            textNull.setVisibility(View.VISIBLE);
            return;
        }
        textNull.setVisibility(View.GONE);
        for (int i = 0; i < pictures.size(); i++) {
            ResizableImageView image = new ResizableImageView(this);
            // Each picture takes the container's full width, with its height left to
            // ResizableImageView.
            image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(BaseApplication.mContext).load(pictures.get(i).getCommodityPictureAdress())
                    .placeholder(R.drawable.image_default).error(R.drawable.image_default).into(image);
            // Pictures are appended to the container in list order.
            viewPresent.addView(image);
        }
    }

    /** Fetches the specs, completes them from the detail and shows the buy-now (type 2) spec dialog. */
    private void initSingleSellBox() {
        new ShoppingService().initSingleSellBox(commodityId, new RxSubscriber<SingleSellBoxBean>(this) {
            @Override
            public void getNext(SingleSellBoxBean result) {
                // A null spec result is dropped without a message.
                if (isFinishing() || result == null) {
                    return;
                }
                // mBean is non-null here because this request is made only after the buy tap's
                // mBean check; the spec response is completed with these fields before the dialog
                // gets it.
                result.setPictureAdress(mBean.getCommodityPictureAdress());
                result.setShopId(mBean.getShopId());
                result.setShopLogo(mBean.getShopLogo());
                result.setShopName(mBean.getShopName());
                result.setGoodsType(mBean.getGoodsType());
                result.setCommodityName(mBean.getCommodityName());
                new SelectSpecDialog(GoodsDetailProjectActivity.this, 2, result).show();
            }

            @Override
            public void getError(String message) {
                // Errors go to UserLoginManager's handler as long as the screen is still open.
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(GoodsDetailProjectActivity.this, message);
            }
        });
    }
}
