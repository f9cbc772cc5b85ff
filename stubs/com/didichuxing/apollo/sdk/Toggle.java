// Stand-in for the remote-config (toggle) SDK: one toggle read from the local toggle setting.
package com.didichuxing.apollo.sdk;

public class Toggle implements IToggle {
    private final String name;
    private final boolean allowed;
    private final Experiment experiment;

    public Toggle(String name, boolean allowed, Experiment experiment) {
        this.name = name;
        this.allowed = allowed;
        this.experiment = experiment;
    }

    @Override public String getName() { return name; }

    @Override public boolean allow() { return allowed; }

    @Override public boolean isAllowed() { return allowed; }

    @Override public boolean isAllow() { return allowed; }

    @Override public boolean isEnabled() { return allowed; }

    @Override public boolean isOn() { return allowed; }

    @Override public Experiment getExperiment() { return experiment; }

    @Override public Experiment experiment() { return experiment; }

    @Override public Experiment getConfig() { return experiment; }
}
