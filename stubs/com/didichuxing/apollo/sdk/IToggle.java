// Stand-in for the remote-config (toggle) SDK: a toggle as the SDK hands it out.
package com.didichuxing.apollo.sdk;

public interface IToggle {
    String getName();

    boolean allow();

    boolean isAllowed();

    boolean isAllow();

    boolean isEnabled();

    boolean isOn();

    Experiment getExperiment();

    Experiment experiment();

    Experiment getConfig();
}
