/*
 * Carries one flag for EventBus subscribers; it is false until setLogin is called.
 */
package com.my.base.commonui.eventbus;

/**
 * Posted on EventBus when the user logs in (login true) or out (login false).
 */
public class LoginEvent {
    private boolean login;

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
}
