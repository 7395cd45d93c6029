/*
 * Carries one int position from sender to subscriber. It is mutable, so set the position before
 * posting.
 */
package com.alvatix.brilliancead.model.eventbus;

import java.io.Serializable;

// EventBus message: a category was picked at this position of the classification grid.
public class EventClassMsg implements Serializable {
    /**
     * Defaults to 0, the first slot, if never set.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
