/*
 * Binds the views and click handlers of a PyhsicalNewActivity after its layout is inflated, and
 * clears the field references again on unbind. bind finds each required view by id through the
 * Finder, casts it to the field's type and stores it in the target. It then sends clicks on seven
 * views to the target's single onClick, where the view id picks the branch. unbind resets every
 * view field to null.
 */
package com.alvatix.brilliancead.activity.finance;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

/**
 * The generic bound lets the same binder serve PyhsicalNewActivity or any subclass of it, writing
 * directly into its package-visible fields.
 */
public class PyhsicalNewActivity$$ViewBinder<T extends PyhsicalNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order, and the first required id missing from source fails the whole
   * bind, so no field after it gets assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only to name the field or method in the error raised when the
    // view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.edit_amount, "field 'editAmount'");
    target.editAmount = (EditText) finder.castView(view, R.id.edit_amount, "field 'editAmount'");
    view = finder.findRequiredView(source, R.id.text_amount, "field 'textAmount'");
    target.textAmount = (TextView) finder.castView(view, R.id.text_amount, "field 'textAmount'");
    view = finder.findRequiredView(source, R.id.tv_invoiceTaxRate, "field 'tv_invoiceTaxRate'");
    target.tv_invoiceTaxRate = (TextView) finder.castView(view, R.id.tv_invoiceTaxRate, "field 'tv_invoiceTaxRate'");
    view = finder.findRequiredView(source, R.id.tv_personal, "field 'tvPersonal'");
    target.tvPersonal = (TextView) finder.castView(view, R.id.tv_personal, "field 'tvPersonal'");
    view = finder.findRequiredView(source, R.id.check_personal, "field 'checkPersonal'");
    target.checkPersonal = (CheckBox) finder.castView(view, R.id.check_personal, "field 'checkPersonal'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = (TextView) finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.check_company, "field 'checkCompany'");
    target.checkCompany = (CheckBox) finder.castView(view, R.id.check_company, "field 'checkCompany'");
    view = finder.findRequiredView(source, R.id.edit_invoice_title, "field 'editInvoiceTitle'");
    target.editInvoiceTitle = (EditText) finder.castView(view, R.id.edit_invoice_title, "field 'editInvoiceTitle'");
    view = finder.findRequiredView(source, R.id.edit_identification_code, "field 'editIdentificationCode'");
    target.editIdentificationCode = (EditText) finder.castView(view, R.id.edit_identification_code, "field 'editIdentificationCode'");
    // viewCompanyType is a plain View field, so the found view is stored without a castView check.
    view = finder.findRequiredView(source, R.id.view_company_type, "field 'viewCompanyType'");
    target.viewCompanyType = view;
    view = finder.findRequiredView(source, R.id.image_wallet, "field 'imageWallet'");
    target.imageWallet = (ImageView) finder.castView(view, R.id.image_wallet, "field 'imageWallet'");
    view = finder.findRequiredView(source, R.id.image_wechat, "field 'imageWechat'");
    target.imageWechat = (ImageView) finder.castView(view, R.id.image_wechat, "field 'imageWechat'");
    view = finder.findRequiredView(source, R.id.image_zfb, "field 'imageZfb'");
    target.imageZfb = (ImageView) finder.castView(view, R.id.image_zfb, "field 'imageZfb'");
    view = finder.findRequiredView(source, R.id.text_wallet, "field 'textWallet'");
    target.textWallet = (TextView) finder.castView(view, R.id.text_wallet, "field 'textWallet'");
    view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
    target.textMoney = (TextView) finder.castView(view, R.id.text_money, "field 'textMoney'");
    // These click views are only looked up, never stored in a field, so unbind has nothing to
    // clear for them and their listeners stay attached.
    view = finder.findRequiredView(source, R.id.view_personal, "method 'onClick'");
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, which guards against double submits on btn_confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_company, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_amount, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_wallet, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_wechat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_zfb, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fifteen view fields are nulled, so the target holds no view references after unbind;
   * the click listeners set in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.editAmount = null;
    target.textAmount = null;
    target.tv_invoiceTaxRate = null;
    target.tvPersonal = null;
    target.checkPersonal = null;
    target.tvCompany = null;
    target.checkCompany = null;
    target.editInvoiceTitle = null;
    target.editIdentificationCode = null;
    target.viewCompanyType = null;
    target.imageWallet = null;
    target.imageWechat = null;
    target.imageZfb = null;
    target.textWallet = null;
    target.textMoney = null;
  }
}
