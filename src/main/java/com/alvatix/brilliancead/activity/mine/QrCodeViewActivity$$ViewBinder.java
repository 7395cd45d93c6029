package com.alvatix.brilliancead.activity.mine;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class QrCodeViewActivity$$ViewBinder<T extends QrCodeViewActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.view_save_root, "field 'viewSaveRoot'");
        target.viewSaveRoot = (CardView) finder.castView(view, R.id.view_save_root, "field 'viewSaveRoot'");
        view = (View) finder.findRequiredView(source, R.id.iv_ma, "field 'imageQrCode'");
        target.imageQrCode = (ImageView) finder.castView(view, R.id.iv_ma, "field 'imageQrCode'");
    }

    @Override
    public void unbind(T target) {
        target.viewSaveRoot = null;
        target.imageQrCode = null;
    }
}
