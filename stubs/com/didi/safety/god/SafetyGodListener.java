// Stand-in for the safety/risk SDK's listener: links it wants opened and the results it reports.
package com.didi.safety.god;

import org.json.JSONObject;

public interface SafetyGodListener {
    void openUrl(String url);

    void onResult(JSONObject jsonObject);
}
