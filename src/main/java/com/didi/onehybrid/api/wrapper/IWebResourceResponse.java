package com.didi.onehybrid.api.wrapper;

import java.io.InputStream;
import java.util.Map;

/** The web engine's view of a platform WebView object; the android.wrapper classes implement it. */
public interface IWebResourceResponse {
    void setMimeType(String mimeType);
    String getMimeType();
    void setEncoding(String encoding);
    String getEncoding();
    void setStatusCodeAndReasonPhrase(int statusCode, String reasonPhrase);
    int getStatusCode();
    String getReasonPhrase();
    void setResponseHeaders(Map<String, String> headers);
    Map<String, String> getResponseHeaders();
    void setData(InputStream data);
    InputStream getData();
    /** The platform object this wraps, or null. */
    Object getOriginEntity();
}
