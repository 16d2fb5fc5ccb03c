/*
 * Carries an enabled flag plus an optional timeout notice; the one-argument constructor leaves the
 * notice null.
 */
package com.dallevex.wolf.event;

import com.dallevex.wolf.data.model.wolf.HostBeKickedTimeoutNotice;

public class HostBeKickedEvent {

    /**
     * Both constructors overwrite this default, so its initial value never outlasts construction.
     */
    private boolean enabled = true;
    private HostBeKickedTimeoutNotice notice;


    public HostBeKickedEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public HostBeKickedEvent(boolean enabled, HostBeKickedTimeoutNotice notice) {
        this.enabled = enabled;
        this.notice = notice;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public HostBeKickedTimeoutNotice getNotice() {
        return notice;
    }
}
