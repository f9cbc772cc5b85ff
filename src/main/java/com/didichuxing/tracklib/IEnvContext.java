package com.didichuxing.tracklib;

import java.util.Map;

/** The gateway the tracker talks to and the headers it sends there. */
public interface IEnvContext {
    String getUrlKop();

    Map<String, String> getKopHeaders();
}
