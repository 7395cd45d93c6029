/*
 * Static helpers that show, hide, toggle and detect the soft keyboard for an Activity through
 * InputMethodManager. Each method returns at once, or returns false, when the activity is null.
 * The show and hide helpers that take only an activity target the window's decor view. They get it
 * with peekDecorView, so a window whose decor is not yet built is skipped rather than forced to
 * create one. The EditText variant focuses the field first and falls back to the decor-view
 * variant when no field is given; isKeyboardShown infers the keyboard from the gap below the
 * visible frame instead of asking the input method.
 */
package com.alvatix.brilliancead.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputMethodUtils {

    /**
     * 打开指定输入框
     *
     * @param editText
     */
    public static void openSoftKeyboard(Activity activity, EditText editText) {
        if (activity == null) {
            return;
        }
        if (editText == null) {
            openSoftKeyboard(activity);
            return;
        }
        // showSoftInput acts on the view that holds input focus, so focus is requested before the
        // call.
        editText.requestFocus();
        InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        // 光标移到末尾
        Editable edit = editText.getEditableText();
        // Puts the caret after the last character, e.g. text "abc" gives selection 3.
        Selection.setSelection(edit, edit.toString().length());
    }

    /***
     * 打开软键盘
     *
     * @param activity activity
     */
    public static void openSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activity.getWindow().peekDecorView() == null) {
            return;
        }
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(activity.getWindow().peekDecorView(), InputMethodManager.SHOW_IMPLICIT);
    }

    /***
     *关闭软键盘
     *
     * @param activity activity
     */
    public static void closeSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activity.getWindow().peekDecorView() == null) {
            return;
        }
        InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard whether it was opened implicitly or forced.
        inputmanger.hideSoftInputFromWindow(activity.getWindow().peekDecorView().getWindowToken(), 0);
    }

    /***
     * 切换软键盘状态
     *
     * @param activity activity
     */
    public static void toggleSoftKeyboardState(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The first flag applies when the keyboard is hidden and the second when it is shown;
        // HIDE_NOT_ALWAYS leaves a keyboard that was forced open showing.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * 软键盘是否展开
     *
     * @param activity
     * @return true：软键盘已展开
     */
    public static boolean isKeyboardShown(Activity activity) {
        if (activity == null) {
            return false;
        }
        int screenHeight = activity.getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // 获取屏幕的可用高度
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int usableHeight = metrics.heightPixels;
        int heightPixels = usableHeight;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            heightPixels = metrics.heightPixels;
        }
        // Real height minus usable height is the bar height, e.g. 2340 - 2214 = 126; before API 17
        // both values are the same, so this is 0.
        int softBarButotnHeight = Math.max(heightPixels - usableHeight, 0); // 就是导航栏高度

        Resources resources = activity.getResources();
        //获取导航栏高度的资源id
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");

        int bottomHeight = resources.getDimensionPixelSize(resourceId);

        // 可见区域底部与屏幕底部之差为0、等于虚拟键高度或导航栏高度时，认为软键盘未弹出
        boolean flag = (screenHeight - rect.bottom == 0)||
                (screenHeight - rect.bottom) - softBarButotnHeight == 0||
                (screenHeight - rect.bottom) == bottomHeight;

        return !flag;
    }
}
