/*
 * Binds the product-detail fragment's widgets and click handlers to the views inflated from its
 * layout. bind runs once per inflated view tree. For each id it looks up the view and stores it in
 * the matching package-private field of the target, casting it where the field is narrower than
 * View. Ten ids get a debounced click listener that forwards to the target's single onViewClicked
 * method, which then dispatches on the view id. unbind later clears the same fields, so the two
 * methods must stay in step with the fields declared in the fragment.
 */
package com.alvatix.brilliancead.fragment.goodspro;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.view.PullUpToLoadMore;

/**
 * The type parameter lets the binder serve the fragment or any subclass of it, since it only
 * touches fields and methods the fragment declares.
 */
public class GoodsDetailFrag$$ViewBinder<T extends GoodsDetailFrag> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, normally the fragment's root view. Every lookup goes
   * through findRequiredView, so a missing id throws at bind time instead of leaving a null field.
   * The quoted description is used only in that error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each block must finish its cast and listener setup
    // before the next findRequiredView overwrites it.
    View view;
    // castView casts the found view to the field's declared type (TextView here) and fails with
    // the description if the layout uses an incompatible widget class.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // The description names both the field and the click method because this view serves as both.
    // The field is assigned first and then the listener is attached to the same view object.
    view = finder.findRequiredView(source, R.id.text_join_order, "field 'textJoinOrder' and method 'onViewClicked'");
    target.textJoinOrder = finder.castView(view, R.id.text_join_order, "field 'textJoinOrder'");
    // Butter Knife's debouncing listener drops clicks that arrive while a previous debounced click
    // is still being handled. Taps on several of these views in quick succession therefore trigger
    // only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewTitle is declared as plain View, so no cast is needed and the found view is stored
    // directly. The same holds for viewVideoImage, viewSelfMention, viewShopInfo and viewCopy.
    view = finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.viewTitle = view;
    view = finder.findRequiredView(source, R.id.view_video_image, "field 'viewVideoImage'");
    target.viewVideoImage = view;
    view = finder.findRequiredView(source, R.id.view_self_mention, "field 'viewSelfMention'");
    target.viewSelfMention = view;
    view = finder.findRequiredView(source, R.id.text_shop_name, "field 'textShopName'");
    target.textShopName = finder.castView(view, R.id.text_shop_name, "field 'textShopName'");
    view = finder.findRequiredView(source, R.id.vp_image, "field 'vpImage'");
    target.vpImage = finder.castView(view, R.id.vp_image, "field 'vpImage'");
    // The video and picture tabs are wired to onViewClicked, but that method's switch has no case
    // for these ids, so their taps fall through to its default branch.
    view = finder.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = finder.castView(view, R.id.tv_video, "field 'tvVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_picture, "field 'tvPicture' and method 'onViewClicked'");
    target.tvPicture = finder.castView(view, R.id.tv_picture, "field 'tvPicture'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_current, "field 'textCurrent'");
    target.textCurrent = finder.castView(view, R.id.text_current, "field 'textCurrent'");
    view = finder.findRequiredView(source, R.id.tv_current_price, "field 'tvCurrentPrice'");
    target.tvCurrentPrice = finder.castView(view, R.id.tv_current_price, "field 'tvCurrentPrice'");
    view = finder.findRequiredView(source, R.id.text_before_price, "field 'textBeforePrice'");
    target.textBeforePrice = finder.castView(view, R.id.text_before_price, "field 'textBeforePrice'");
    view = finder.findRequiredView(source, R.id.tv_voucher_reach, "field 'tvVoucherReach'");
    target.tvVoucherReach = finder.castView(view, R.id.tv_voucher_reach, "field 'tvVoucherReach'");
    view = finder.findRequiredView(source, R.id.tv_get_red, "field 'tvGetRed'");
    target.tvGetRed = finder.castView(view, R.id.tv_get_red, "field 'tvGetRed'");
    // The layout id tv_full is stored in a field named textFull. The description string follows
    // the field name, not the id.
    view = finder.findRequiredView(source, R.id.tv_full, "field 'textFull'");
    target.textFull = finder.castView(view, R.id.tv_full, "field 'textFull'");
    view = finder.findRequiredView(source, R.id.tv_get_voucher, "field 'tvGetVoucher'");
    target.tvGetVoucher = finder.castView(view, R.id.tv_get_voucher, "field 'tvGetVoucher'");
    view = finder.findRequiredView(source, R.id.t_mail_type, "field 'textMailType'");
    target.textMailType = finder.castView(view, R.id.t_mail_type, "field 'textMailType'");
    view = finder.findRequiredView(source, R.id.tv_volume, "field 'tvVolume'");
    target.tvVolume = finder.castView(view, R.id.tv_volume, "field 'tvVolume'");
    view = finder.findRequiredView(source, R.id.view_mail, "field 'viewMail'");
    target.viewMail = finder.castView(view, R.id.view_mail, "field 'viewMail'");
    view = finder.findRequiredView(source, R.id.image_shop, "field 'imageShop'");
    target.imageShop = finder.castView(view, R.id.image_shop, "field 'imageShop'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_shop_count, "field 'tvShopCount'");
    target.tvShopCount = finder.castView(view, R.id.tv_shop_count, "field 'tvShopCount'");
    view = finder.findRequiredView(source, R.id.tv_go_into_shop, "field 'tvGoIntoShop' and method 'onViewClicked'");
    target.tvGoIntoShop = finder.castView(view, R.id.tv_go_into_shop, "field 'tvGoIntoShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_tip_icon, "field 'imageTipIcon'");
    target.imageTipIcon = finder.castView(view, R.id.image_tip_icon, "field 'imageTipIcon'");
    view = finder.findRequiredView(source, R.id.text_boom_tip, "field 'textBoomTip'");
    target.textBoomTip = finder.castView(view, R.id.text_boom_tip, "field 'textBoomTip'");
    view = finder.findRequiredView(source, R.id.text_null, "field 'textNull'");
    target.textNull = finder.castView(view, R.id.text_null, "field 'textNull'");
    view = finder.findRequiredView(source, R.id.view_present, "field 'viewPresent'");
    target.viewPresent = finder.castView(view, R.id.view_present, "field 'viewPresent'");
    // pullMore is cast to the app's PullUpToLoadMore view, so the layout must declare that exact
    // class (or a subclass) under this id.
    view = finder.findRequiredView(source, R.id.pull_more, "field 'pullMore'");
    target.pullMore = finder.castView(view, R.id.pull_more, "field 'pullMore'");
    // The live-on image is both stored and clickable. Like the video and picture tabs,
    // onViewClicked has no case for it.
    view = finder.findRequiredView(source, R.id.img_live_on, "field 'imgLiveOn' and method 'onViewClicked'");
    target.imgLiveOn = finder.castView(view, R.id.img_live_on, "field 'imgLiveOn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_shop_info, "field 'viewShopInfo'");
    target.viewShopInfo = view;
    view = finder.findRequiredView(source, R.id.view_copy, "field 'viewCopy'");
    target.viewCopy = view;
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
    target.rlShare = finder.castView(view, R.id.rl_share, "field 'rlShare'");
    // The image_back id is stored in a field simply named back.
    view = finder.findRequiredView(source, R.id.image_back, "field 'back'");
    target.back = finder.castView(view, R.id.image_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.rv_get_gift, "field 'rvGetGift'");
    target.rvGetGift = finder.castView(view, R.id.rv_get_gift, "field 'rvGetGift'");
    // From here on the views are click-only: no field holds them. The description mentions only
    // the method, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.text_buy, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Contact tap. The fragment shows a toast or a call dialog depending on whether a shop phone
    // has been loaded yet.
    view = finder.findRequiredView(source, R.id.view_contact, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cart tap. onViewClicked checks login before opening the purchase list.
    view = finder.findRequiredView(source, R.id.shop_car, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Share tap. The fragment checks login and user level before choosing between the share sheet
    // and an upgrade prompt.
    view = finder.findRequiredView(source, R.id.tv_go_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Copy tap. The fragment copies the product's goods name, a row that initView shows only when
    // that name is present.
    view = finder.findRequiredView(source, R.id.text_copy, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field bind assigned, so the fragment no longer references views after they are
   * destroyed. The click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order bind assigned them, which makes it easy to check that
    // each bound field has a matching null assignment.
    target.textTitle = null;
    target.textJoinOrder = null;
    target.viewTitle = null;
    target.viewVideoImage = null;
    target.viewSelfMention = null;
    target.textShopName = null;
    target.vpImage = null;
    target.tvVideo = null;
    target.tvPicture = null;
    target.textCurrent = null;
    target.tvCurrentPrice = null;
    target.textBeforePrice = null;
    target.tvVoucherReach = null;
    target.tvGetRed = null;
    target.textFull = null;
    target.tvGetVoucher = null;
    target.textMailType = null;
    target.tvVolume = null;
    target.viewMail = null;
    target.imageShop = null;
    target.tvShopName = null;
    target.tvShopCount = null;
    target.tvGoIntoShop = null;
    target.imageTipIcon = null;
    target.textBoomTip = null;
    target.textNull = null;
    target.viewPresent = null;
    target.pullMore = null;
    target.imgLiveOn = null;
    target.viewShopInfo = null;
    target.viewCopy = null;
    target.rlShare = null;
    target.back = null;
    // rvGetGift is the last field bind assigns. The five click-only views that follow it in bind
    // have no field and so nothing to clear here.
    target.rvGetGift = null;
  }
}
