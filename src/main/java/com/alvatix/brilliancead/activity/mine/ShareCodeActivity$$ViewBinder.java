/*
 * Binds ShareCodeActivity's eight views by id. They are the root layout that gets captured as an
 * image, the QR code and avatar images, the name, phone and two amount labels, and the save
 * button. Each lookup goes through findRequiredView, which fails with the quoted field description
 * if the layout lacks that id. castView then converts the view to the field's declared type. No
 * click listeners are attached here, because the activity sets its own in initData. unbind nulls
 * all eight fields.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class ShareCodeActivity$$ViewBinder<T extends ShareCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_save_root, "field 'viewSaveRoot'");
    target.viewSaveRoot = finder.castView(view, R.id.view_save_root, "field 'viewSaveRoot'");
    // The layout id iv_ma fills the field imageQrCode. The quoted description names the field, not
    // the id.
    view = finder.findRequiredView(source, R.id.iv_ma, "field 'imageQrCode'");
    target.imageQrCode = finder.castView(view, R.id.iv_ma, "field 'imageQrCode'");
    view = finder.findRequiredView(source, R.id.image_head, "field 'imageHead'");
    target.imageHead = finder.castView(view, R.id.image_head, "field 'imageHead'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'");
    target.textPhone = finder.castView(view, R.id.text_phone, "field 'textPhone'");
    view = finder.findRequiredView(source, R.id.text_money1, "field 'textMoney1'");
    target.textMoney1 = finder.castView(view, R.id.text_money1, "field 'textMoney1'");
    view = finder.findRequiredView(source, R.id.text_money2, "field 'textMoney2'");
    target.textMoney2 = finder.castView(view, R.id.text_money2, "field 'textMoney2'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
  }

  @Override
  public void unbind(T target) {
    target.viewSaveRoot = null;
    target.imageQrCode = null;
    target.imageHead = null;
    target.textName = null;
    target.textPhone = null;
    target.textMoney1 = null;
    target.textMoney2 = null;
    target.btnSave = null;
  }
}
