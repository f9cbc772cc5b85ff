package com.didi.sdk.business.api;

/** The toggle API; its Toggle is the toggle service's. */
public interface ToggleApi {

    interface Toggle extends ToggleServiceProvider.Toggle {
    }
}
