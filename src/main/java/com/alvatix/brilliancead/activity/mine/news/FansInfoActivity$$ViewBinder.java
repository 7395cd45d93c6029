/*
 * Connects the six views of the fan detail screen to the matching fields of a FansInfoActivity.
 * bind looks up each layout id in the given source and casts the view to the field's type
 * (ImageView or TextView). unbind sets the same six fields back to null so the activity drops its
 * view references.
 */
package com.alvatix.brilliancead.activity.mine.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

/**
 * The type bound lets one binder serve FansInfoActivity or any subclass, since it only touches
 * fields declared there.
 */
public class FansInfoActivity$$ViewBinder<T extends FansInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description when the id is not found, so every
    // id bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.img_fans_logo, "field 'imgFansLogo'");
    target.imgFansLogo = finder.castView(view, R.id.img_fans_logo, "field 'imgFansLogo'");
    view = finder.findRequiredView(source, R.id.tv_add_way, "field 'tvAddWay'");
    target.tvAddWay = finder.castView(view, R.id.tv_add_way, "field 'tvAddWay'");
    view = finder.findRequiredView(source, R.id.tv_fans_nickname, "field 'tvFansNickname'");
    target.tvFansNickname = finder.castView(view, R.id.tv_fans_nickname, "field 'tvFansNickname'");
    view = finder.findRequiredView(source, R.id.tv_fans_phone, "field 'tvFansPhone'");
    target.tvFansPhone = finder.castView(view, R.id.tv_fans_phone, "field 'tvFansPhone'");
    view = finder.findRequiredView(source, R.id.tv_add_time, "field 'tvAddTime'");
    target.tvAddTime = finder.castView(view, R.id.tv_add_time, "field 'tvAddTime'");
    view = finder.findRequiredView(source, R.id.tv_origin, "field 'tvOrigin'");
    target.tvOrigin = finder.castView(view, R.id.tv_origin, "field 'tvOrigin'");
  }

  @Override
  public void unbind(T target) {
    // These assignments mirror bind field for field; a view added to bind needs a matching null
    // here.
    target.imgFansLogo = null;
    target.tvAddWay = null;
    target.tvFansNickname = null;
    target.tvFansPhone = null;
    target.tvAddTime = null;
    target.tvOrigin = null;
  }
}
