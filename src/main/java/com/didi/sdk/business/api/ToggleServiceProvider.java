package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Experiment;
import com.didichuxing.apollo.sdk.IToggle;

/** The toggle service's contract. */
public interface ToggleServiceProvider {

    /** A remote toggle: on or off, with its parameters. */
    interface Toggle {
        boolean isAllowed();

        boolean allow();

        boolean isEnable();

        Experiment getExperiment();

        Experiment getConfig();
    }

    interface OnToggleChangedListener {
        void onToggleChanged(IToggle toggle);
    }
}
