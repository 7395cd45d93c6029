// Stand-in for FlycoDialog's BasePopup: a dialog window placed next to an anchor view.
package com.flyco.dialog.widget.popup.base;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.flyco.dialog.widget.base.BaseDialog;

public abstract class BasePopup<T extends BasePopup<T>> extends BaseDialog<T> {

    private View mAnchorView;
    private int mGravity = Gravity.BOTTOM;
    private float mOffsetX;
    private float mOffsetY;

    public BasePopup(Context context) {
        super(context, true);
        widthScale(0);
    }

    /** Builds the popup's view; called once, when it is first shown. */
    public abstract View onCreatePopupView();

    @Override
    public View onCreateView() {
        return onCreatePopupView();
    }

    @SuppressWarnings("unchecked")
    public T anchorView(View anchorView) {
        mAnchorView = anchorView;
        return (T) this;
    }

    /** Shift from the anchored place, in dp. */
    @SuppressWarnings("unchecked")
    public T offset(float x, float y) {
        mOffsetX = x;
        mOffsetY = y;
        return (T) this;
    }

    /** Gravity.TOP shows the popup above the anchor, anything else below it. */
    @SuppressWarnings("unchecked")
    public T gravity(int gravity) {
        mGravity = gravity;
        return (T) this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mAnchorView == null) {
            return;
        }
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        mOnCreateView.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST));
        int popupWidth = mOnCreateView.getMeasuredWidth();
        int popupHeight = mOnCreateView.getMeasuredHeight();
        int[] location = new int[2];
        mAnchorView.getLocationOnScreen(location);

        int x = location[0] + (mAnchorView.getWidth() - popupWidth) / 2 + dp2px(mOffsetX);
        x = Math.max(0, Math.min(x, dm.widthPixels - popupWidth));
        int y = mGravity == Gravity.TOP
                ? location[1] - popupHeight + dp2px(mOffsetY)
                : location[1] + mAnchorView.getHeight() + dp2px(mOffsetY);

        Window window = getWindow();
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = x;
        lp.y = Math.max(0, y);
        window.setAttributes(lp);
    }
}
