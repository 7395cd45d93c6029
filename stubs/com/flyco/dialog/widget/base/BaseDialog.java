// Stand-in for FlycoDialog's BaseDialog: a Dialog showing the subclass's view at a share of the screen width, with optional animations.
package com.flyco.dialog.widget.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.flyco.animation.BaseAnimatorSet;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    protected Context mContext;
    /** The view returned by onCreateView. */
    protected View mOnCreateView;

    private float mWidthScale = 1;
    /** 0 means the height wraps the content. */
    private float mHeightScale = 0;
    private boolean mDimEnabled;
    private BaseAnimatorSet mShowAnim;
    private BaseAnimatorSet mDismissAnim;
    private boolean mIsDismissing;

    public BaseDialog(Context context) {
        this(context, false);
    }

    /** A popup-style dialog does not dim what lies behind it unless dimEnabled(true) is set. */
    public BaseDialog(Context context, boolean isPopupStyle) {
        super(context);
        mContext = context;
        mDimEnabled = !isPopupStyle;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Builds the dialog's view; called once, when the dialog is first shown. */
    public abstract View onCreateView();

    /** Fills the view and sets its listeners; called before every show. */
    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOnCreateView = onCreateView();
        setContentView(mOnCreateView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int width = mWidthScale == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (dm.widthPixels * mWidthScale);
        int height = mHeightScale == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (dm.heightPixels * mHeightScale);
        window.setLayout(width, height);
        if (mDimEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        resetView(mOnCreateView);
        if (mShowAnim != null) {
            mShowAnim.listener(null).playOn(mOnCreateView);
        }
    }

    /** Plays the dismiss animation first when one is set. */
    @Override
    public void dismiss() {
        if (mDismissAnim == null || mOnCreateView == null || !isShowing()) {
            super.dismiss();
            return;
        }
        if (mIsDismissing) {
            return;
        }
        mIsDismissing = true;
        mDismissAnim.listener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIsDismissing = false;
                BaseDialog.super.dismiss();
            }
        }).playOn(mOnCreateView);
    }

    private static void resetView(View view) {
        view.setAlpha(1);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setRotationX(0);
    }

    /** Shows the dialog with the given window animation style. */
    public void show(int animStyle) {
        getWindow().setWindowAnimations(animStyle);
        show();
    }

    /** Width as a share of the screen width; 0 wraps the content. */
    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return (T) this;
    }

    /** Height as a share of the screen height; 0 wraps the content. */
    @SuppressWarnings("unchecked")
    public T heightScale(float heightScale) {
        mHeightScale = heightScale;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet showAnim) {
        mShowAnim = showAnim;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        mDismissAnim = dismissAnim;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dimEnabled(boolean dimEnabled) {
        mDimEnabled = dimEnabled;
        return (T) this;
    }

    protected int dp2px(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
