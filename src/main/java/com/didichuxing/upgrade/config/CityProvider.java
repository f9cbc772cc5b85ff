package com.didichuxing.upgrade.config;

/** A setting of the upgrade SDK that the app may hand in through UpgradeConfig; none is read here. */
public interface CityProvider {
}
