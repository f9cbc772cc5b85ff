package com.didichuxing.upgrade.model;

/** The upgrade server's answer to a check: whether a new version is out, which, and its download. */
public class UpgradeResult extends UpgradeInfo {
    public boolean needUpgrade;
    public String version;
    public String desc;
}
