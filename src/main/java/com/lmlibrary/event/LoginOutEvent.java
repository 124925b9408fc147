package com.lmlibrary.event;

/**
 * EventBus event posted when the user logs out; every BaseActivity closes itself on it.
 */
public class LoginOutEvent {

    private final String reason;

    public LoginOutEvent() {
        this(null);
    }

    public LoginOutEvent(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
