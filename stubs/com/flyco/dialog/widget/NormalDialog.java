// Stand-in for FlycoDialog's NormalDialog: an alert with a title, a message and one to three buttons.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class NormalDialog extends BaseDialog<NormalDialog> {

    /** Title on the left above a line. */
    private static final int STYLE_ONE = 0;
    /** Title and message centred, no line under the title. */
    private static final int STYLE_TWO = 1;

    private String mTitle = "温馨提示";
    private boolean mIsTitleShow = true;
    private String mContent = "";
    private int mContentGravity = Gravity.CENTER_VERTICAL;
    private int mContentTextColor = Color.parseColor("#383838");
    private float mContentTextSize = 17f;
    private int mStyle = STYLE_ONE;
    private int mBgColor = Color.WHITE;
    private float mCornerRadius = 3;
    private int mDividerColor = Color.parseColor("#DCDCDC");
    private int mBtnPressColor = Color.parseColor("#E3E3E3");
    private int mBtnNum = 2;
    /** Texts, colours and sizes of the left, right and middle buttons, in that order. */
    private final String[] mBtnTexts = {"取消", "确定", "继续"};
    private final int[] mBtnTextColors = {Color.parseColor("#8A000000"), Color.parseColor("#8A000000"), Color.parseColor("#8A000000")};
    private final float[] mBtnTextSizes = {15f, 15f, 15f};
    private final OnBtnClickL[] mListeners = new OnBtnClickL[3];

    private LinearLayout mRoot;
    private TextView mTvTitle;
    private View mTitleLine;
    private TextView mTvContent;
    private View mButtonLine;
    private LinearLayout mButtonRow;

    public NormalDialog(Context context) {
        super(context);
        widthScale(0.88f);
    }

    /** A message with the default buttons and no title. */
    public NormalDialog(Context context, String content) {
        this(context, null, null, content);
    }

    /** A message without title and two buttons; a null text keeps that button's default text. */
    public NormalDialog(Context context, String leftBtnText, String rightBtnText, String content) {
        this(context);
        mIsTitleShow = false;
        mContent = content;
        if (leftBtnText != null) {
            mBtnTexts[0] = leftBtnText;
        }
        if (rightBtnText != null) {
            mBtnTexts[1] = rightBtnText;
        }
    }

    @Override
    public View onCreateView() {
        mRoot = new LinearLayout(mContext);
        mRoot.setOrientation(LinearLayout.VERTICAL);

        mTvTitle = new TextView(mContext);
        mRoot.addView(mTvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mTitleLine = new View(mContext);
        mRoot.addView(mTitleLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(1)));

        mTvContent = new TextView(mContext);
        mRoot.addView(mTvContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mButtonLine = new View(mContext);
        mRoot.addView(mButtonLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        mButtonRow = new LinearLayout(mContext);
        mButtonRow.setOrientation(LinearLayout.HORIZONTAL);
        mRoot.addView(mButtonRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(45)));
        return mRoot;
    }

    @Override
    public void setUiBeforShow() {
        float radius = dp2px(mCornerRadius);
        mRoot.setBackground(CornerUtils.cornerDrawable(mBgColor, radius));

        mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        mTvTitle.setText(mTitle);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        mTvTitle.setTextColor(mStyle == STYLE_ONE ? Color.parseColor("#61AEDC") : Color.parseColor("#383838"));
        mTvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTvTitle.setGravity(mStyle == STYLE_ONE ? Gravity.CENTER_VERTICAL : Gravity.CENTER);
        mTvTitle.setPadding(dp2px(15), dp2px(20), dp2px(15), mStyle == STYLE_ONE ? dp2px(10) : 0);
        mTitleLine.setVisibility(mIsTitleShow && mStyle == STYLE_ONE ? View.VISIBLE : View.GONE);
        mTitleLine.setBackgroundColor(Color.parseColor("#61AEDC"));

        mTvContent.setText(mContent);
        mTvContent.setGravity(mStyle == STYLE_TWO ? Gravity.CENTER : mContentGravity);
        mTvContent.setTextColor(mContentTextColor);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContentTextSize);
        mTvContent.setLineSpacing(0, 1.3f);
        mTvContent.setPadding(dp2px(15), dp2px(20), dp2px(15), dp2px(20));

        mButtonLine.setBackgroundColor(mDividerColor);
        mButtonRow.removeAllViews();
        // Left, then middle, then right on screen.
        int[] order = mBtnNum >= 3 ? new int[]{0, 2, 1} : mBtnNum == 2 ? new int[]{0, 1} : new int[]{0};
        // With one button, this stub shows the left slot (index 0). FlycoDialog's NormalDialog
        // instead hides the left and right buttons and shows its middle one.
        for (int i = 0; i < order.length; i++) {
            if (i > 0) {
                View divider = new View(mContext);
                divider.setBackgroundColor(mDividerColor);
                mButtonRow.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            float left = i == 0 ? radius : 0;
            float right = i == order.length - 1 ? radius : 0;
            mButtonRow.addView(button(order[i], left, right),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    private TextView button(final int which, float leftRadius, float rightRadius) {
        TextView btn = new TextView(mContext);
        btn.setText(mBtnTexts[which]);
        btn.setTextColor(mBtnTextColors[which]);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBtnTextSizes[which]);
        btn.setGravity(Gravity.CENTER);
        btn.setClickable(true);
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed}, bottomCorners(mBtnPressColor, leftRadius, rightRadius));
        bg.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
        btn.setBackground(bg);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListeners[which] != null) {
                    mListeners[which].onBtnClick();
                } else {
                    dismiss();
                }
            }
        });
        return btn;
    }

    private static Drawable bottomCorners(int color, float left, float right) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadii(new float[]{0, 0, 0, 0, right, right, left, left});
        return d;
    }

    /** Listeners of the left, right and middle buttons, in that order; a button without one dismisses. */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        // This stub accepts any count, including none or null, and fills left, right and middle in
        // turn. FlycoDialog throws when the count is outside one to three, and it gives a single
        // listener to the middle button.
        for (int i = 0; i < mListeners.length; i++) {
            mListeners[i] = onBtnClickLs != null && i < onBtnClickLs.length ? onBtnClickLs[i] : null;
        }
    }

    public NormalDialog isTitleShow(boolean isTitleShow) {
        mIsTitleShow = isTitleShow;
        return this;
    }

    public NormalDialog content(String content) {
        mContent = content;
        return this;
    }

    public NormalDialog contentGravity(int contentGravity) {
        mContentGravity = contentGravity;
        return this;
    }

    public NormalDialog contentTextColor(int contentTextColor) {
        mContentTextColor = contentTextColor;
        return this;
    }

    /** In sp. */
    public NormalDialog contentTextSize(float contentTextSize) {
        mContentTextSize = contentTextSize;
        return this;
    }

    /** STYLE_ONE or STYLE_TWO. */
    public NormalDialog style(int style) {
        mStyle = style;
        return this;
    }

    public NormalDialog bgColor(int bgColor) {
        mBgColor = bgColor;
        return this;
    }

    /** In dp. */
    public NormalDialog cornerRadius(float cornerRadius) {
        mCornerRadius = cornerRadius;
        return this;
    }

    public NormalDialog dividerColor(int dividerColor) {
        mDividerColor = dividerColor;
        return this;
    }

    public NormalDialog btnPressColor(int btnPressColor) {
        mBtnPressColor = btnPressColor;
        return this;
    }

    /** 1, 2 or 3 buttons. */
    public NormalDialog btnNum(int btnNum) {
        if (btnNum < 1 || btnNum > 3) {
            throw new IllegalStateException("btnNum is [1,3]!");
        }
        mBtnNum = btnNum;
        return this;
    }

    /** Texts of the left, right and middle buttons, in that order. */
    public NormalDialog btnText(String... btnTexts) {
        // Here the first text always goes to the left button. In FlycoDialog a single text sets
        // the middle button, and a count outside one to three throws.
        for (int i = 0; i < btnTexts.length && i < mBtnTexts.length; i++) {
            mBtnTexts[i] = btnTexts[i];
        }
        return this;
    }

    public NormalDialog btnTextColor(int... btnTextColors) {
        // As with btnText, a single colour goes to the left button here, where FlycoDialog gives
        // it to the middle one.
        for (int i = 0; i < btnTextColors.length && i < mBtnTextColors.length; i++) {
            mBtnTextColors[i] = btnTextColors[i];
        }
        return this;
    }

    /** In sp. */
    public NormalDialog btnTextSize(float... btnTextSizes) {
        // As with btnText, a single size goes to the left button here, where FlycoDialog gives it
        // to the middle one.
        for (int i = 0; i < btnTextSizes.length && i < mBtnTextSizes.length; i++) {
            mBtnTextSizes[i] = btnTextSizes[i];
        }
        return this;
    }
}
