// Stand-in for the safety/risk SDK's parameter callback: where it reads the driver's position.
package com.didi.safety.god;

public interface ParamsProvider {
    double getLatitude();

    double getLongitude();

    String getExtra();
}
