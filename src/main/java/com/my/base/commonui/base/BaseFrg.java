/*
 * Fragment base that turns on initial data loading and leaves requestData empty for subclasses to
 * override.
 */
package com.my.base.commonui.base;

public abstract class BaseFrg extends BaseFragment {
    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {

    }
}
