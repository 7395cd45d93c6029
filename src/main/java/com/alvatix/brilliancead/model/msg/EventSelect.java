/*
 * Event holding one selection flag, which reads false until setSelect is called.
 */
package com.alvatix.brilliancead.model.msg;

public class EventSelect {
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
