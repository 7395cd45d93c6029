// Stand-in for FlycoDialog's OnBtnClickL: called when a dialog button is tapped.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
