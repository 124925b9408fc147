package com.bz.yilianlife.view;

/**
 * EventBus event carrying one string, e.g. the WeChat authorisation code that BindWZActivity
 * exchanges for an access token.
 */
public class FirstEvent {

    private final String name;

    public FirstEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
