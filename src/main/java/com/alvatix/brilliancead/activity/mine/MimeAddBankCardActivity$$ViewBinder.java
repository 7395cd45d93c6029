/*
 * Binds MimeAddBankCardActivity's five form views, casting each to its field's declared type.
 * Clicks on two different views go to the single onOpenProvince handler, which receives the
 * clicked view so it can switch on its id. A missing id fails the bind. unbind nulls only the five
 * fields.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class MimeAddBankCardActivity$$ViewBinder<T extends MimeAddBankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.tv_user_idnumber, "field 'textUserIDNumber'");
    target.textUserIDNumber = finder.castView(view, R.id.tv_user_idnumber, "field 'textUserIDNumber'");
    view = finder.findRequiredView(source, R.id.et_mime_card_number, "field 'et_mime_card_number'");
    target.et_mime_card_number = finder.castView(view, R.id.et_mime_card_number, "field 'et_mime_card_number'");
    view = finder.findRequiredView(source, R.id.tv_bank_of_accounts, "field 'tv_bank_of_accounts'");
    target.tv_bank_of_accounts = finder.castView(view, R.id.tv_bank_of_accounts, "field 'tv_bank_of_accounts'");
    view = finder.findRequiredView(source, R.id.et_branch_information, "field 'et_branch_information'");
    target.et_branch_information = finder.castView(view, R.id.et_branch_information, "field 'et_branch_information'");
    // The description names only the method because this row has no field; the chosen bank is
    // shown through tv_bank_of_accounts instead.
    view = finder.findRequiredView(source, R.id.rl_bank_of_accounts, "method 'onOpenProvince'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onOpenProvince reads its id to choose between opening the bank
        // picker and submitting the form.
        target.onOpenProvince(p0);
      }
    });
    // The submit button shares the same handler, so this listener matches the previous one except
    // for the view it is attached to.
    view = finder.findRequiredView(source, R.id.tv_mime_commit_bind, "method 'onOpenProvince'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenProvince(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_user_name = null;
    target.textUserIDNumber = null;
    target.et_mime_card_number = null;
    target.tv_bank_of_accounts = null;
    target.et_branch_information = null;
  }
}
