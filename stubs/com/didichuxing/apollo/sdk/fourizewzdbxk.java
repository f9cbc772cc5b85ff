// Stand-in for the remote-config (toggle) SDK: a toggle under its obfuscated name, read from the local toggle setting.
package com.didichuxing.apollo.sdk;

public class fourizewzdbxk extends Toggle {
    public fourizewzdbxk(Toggle toggle) {
        super(toggle.getName(), toggle.isAllowed(), toggle.getExperiment());
    }

    /** Whether the toggle is on. */
    public boolean fourkzqzlraq() { return isAllowed(); }

    /** The toggle's parameters. */
    public Experiment fourwxhltgw() { return getExperiment(); }
}
