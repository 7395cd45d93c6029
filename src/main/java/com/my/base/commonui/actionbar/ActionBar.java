/*
 * Static helpers that fill in a shared title-bar layout by fixed view ids (titleRl, backIv,
 * txt_title, txt_right, iv_right1, iv_right2). The Activity versions search the activity's
 * content, and the Fragment versions search a root View the caller passes in. Each helper finds
 * its view, makes it visible where it applies, and sets the text, background or click listener.
 * Nothing is cached, so every call repeats the lookup. The layout in use must contain the matching
 * id, or findViewById returns null and the call throws.
 */
package com.my.base.commonui.actionbar;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.base.commonui.R;

public class ActionBar {


    /**
     * 设置标题背景
     * @param activity
     * @param color
     */
    public static void setTitleBgColor(final Activity activity,int color){
        // Only the background changes; color is an ARGB int, not a color resource id.
        RelativeLayout titleRl = (RelativeLayout) activity.findViewById(R.id.titleRl);
        titleRl.setBackgroundColor(color);
    }

    /**
     * 普通界面显示返回
     * @param activity
     */
    public static void showBack(final Activity activity){
        // Tapping the icon just finishes the activity; use the two-argument overload to run other
        // logic instead.
        ImageView backIv = (ImageView) activity.findViewById(R.id.backIv);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }


    /**
     * 显示返回键
     * @param activity
     * @param onClickListener
     */
    public static void showBack(final Activity activity,View.OnClickListener onClickListener) {
        // The caller's listener replaces the finish behavior, so the activity is not closed unless
        // the listener closes it.
        ImageView backIv = (ImageView) activity.findViewById(R.id.backIv);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(onClickListener);
    }

    /**
     * 显示标题
     * @param activity
     * @param title
     */
    public static void setTitle(final Activity activity, String title) {
        TextView txt_title = (TextView) activity.findViewById(R.id.txt_title);
        txt_title.setVisibility(View.VISIBLE);
        txt_title.setText(title);
    }

    /**
     * 右边标题
     * @param activity
     * @param text
     * @param onClickListener
     */
    public static void setRightText(final Activity activity, String text,View.OnClickListener onClickListener) {
        // The text is set before the view is shown, and the listener takes taps on the right-side
        // text.
        TextView txt_screen = (TextView) activity.findViewById(R.id.txt_right);
        txt_screen.setText(text);
        txt_screen.setVisibility(View.VISIBLE);
        txt_screen.setOnClickListener(onClickListener);
    }

    /**
     * 右边第一个按钮
     * @param activity
     * @param srcIds
     * @param onClickListener
     */
    public static void setRightIv1(final Activity activity,int srcIds,View.OnClickListener onClickListener){
        ImageView iv_right1 = (ImageView) activity.findViewById(R.id.iv_right1);
        // srcIds is a drawable resource set as the view background, not as its image source.
        iv_right1.setBackgroundResource(srcIds);
        iv_right1.setVisibility(View.VISIBLE);
        iv_right1.setOnClickListener(onClickListener);
    }

    /**
     * 右边第2个按钮
     * @param activity
     * @param srcIds
     * @param onClickListener
     */
    public static void setRightIv2(final Activity activity,int srcIds,View.OnClickListener onClickListener){
        // Same steps as setRightIv1, applied to the second right-hand icon slot.
        ImageView iv_right2 = (ImageView) activity.findViewById(R.id.iv_right2);
        iv_right2.setBackgroundResource(srcIds);
        iv_right2.setVisibility(View.VISIBLE);
        iv_right2.setOnClickListener(onClickListener);
    }


    /**
     * 给fragment用的
     * @param view
     * @param onClickListener
     */
    public static void showFragmentBack(View view, View.OnClickListener onClickListener) {
        // Unlike the activity versions, this also sets the back drawable explicitly; view must be
        // the inflated fragment root that holds backIv.
        ImageView backIv = (ImageView) view.findViewById(R.id.backIv);
        backIv.setBackgroundResource(R.mipmap.icon_back);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(onClickListener);
    }

    /**
     * 显示标题
     * @param title
     */
    public static void setFragmentTitle(View view, String title) {
        // Same as setTitle but looks up txt_title under the given view instead of the activity.
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_title.setVisibility(View.VISIBLE);
        txt_title.setText(title);
    }

    /**
     * 右边标题
     * @param view
     * @param text
     * @param onClickListener
     */
    public static void setFragmentRightText(View view, String text,View.OnClickListener onClickListener) {
        // Looks up txt_right under the fragment view, then sets the text, visibility and listener
        // in that order.
        TextView txt_screen = (TextView) view.findViewById(R.id.txt_right);
        txt_screen.setText(text);
        txt_screen.setVisibility(View.VISIBLE);
        txt_screen.setOnClickListener(onClickListener);
    }

    /**
     * 右边按钮
     * @param view
     * @param srcIds
     * @param onClickListener
     */
    public static void setFragmentRightIv1(View view, int srcIds, View.OnClickListener onClickListener) {
        // srcIds is applied as a background resource on the first right icon under the given view.
        ImageView iv_right1 = (ImageView) view.findViewById(R.id.iv_right1);
        iv_right1.setBackgroundResource(srcIds);
        iv_right1.setVisibility(View.VISIBLE);
        iv_right1.setOnClickListener(onClickListener);
    }

    /**
     * 右边第二个按钮
     * @param view
     * @param srcIds
     * @param onClickListener
     */
    public static void setFragmentRightIv2(View view, int srcIds, View.OnClickListener onClickListener) {
        // Second right icon slot for fragments, handled the same way as the first.
        ImageView iv_right2 = (ImageView) view.findViewById(R.id.iv_right2);
        iv_right2.setBackgroundResource(srcIds);
        iv_right2.setVisibility(View.VISIBLE);
        iv_right2.setOnClickListener(onClickListener);
    }


}
