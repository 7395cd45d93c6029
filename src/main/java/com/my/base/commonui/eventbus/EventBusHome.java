/*
 * Carries one int, named start, read and written through getString and setString.
 */
package com.my.base.commonui.eventbus;

public class EventBusHome {

    private int start;

    public int getString() {
        return start;
    }

    public void setString(int string) {
        this.start = string;
    }
}
