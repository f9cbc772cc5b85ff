/*
 * Wraps one HttpURLConnection per fetcher. connect opens it with a fixed connect timeout, a
 * configurable read timeout, redirects followed and the caller's headers, and it returns RESULT_OK
 * or a negative error code instead of throwing. After a successful connect, callers read the
 * status, the headers and a buffered, gzip-aware body stream from that same connection, then call
 * disconnect. fetchBody and downloadToFile run this whole sequence for a 200 response and
 * disconnect in a finally block. disconnect moves the blocking call off the Android main thread
 * through AsyncDispatcher.
 */
package com.didi.onehybrid.resource;

import android.os.Looper;
import android.text.TextUtils;

import com.didi.onehybrid.FusionEngine;
import com.didi.onehybrid.util.IoUtils;
import com.didi.onehybrid.util.StreamText;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

@Deprecated
public class UrlFetcher {

    /**
     * The error codes are negative so they cannot be mistaken for HTTP status codes, which
     * getResponseCode also returns.
     */
    public static final int RESULT_OK = 0; // result OK
    public static final int ERROR_NOT_HTTP = -100; // not the 'http' protocol
    public static final int ERROR_MALFORMED_URL = -101; // malformed url error
    public static final int ERROR_IO = -102; // IOException
    public static final int ERROR_TIMEOUT = -103; // timeout

    private static final int CONNECT_TIMEOUT_MS = 5000;
    private static final int DEFAULT_READ_TIMEOUT_MS = 10000;

    private final String url;
    private Map<String, String> requestHeaders;
    private HttpURLConnection connection;
    /**
     * Cached by openInputStream, so the body stream is opened at most once per fetcher.
     */
    private BufferedInputStream inputStream;

    public UrlFetcher(String url) {
        this.url = url;
        requestHeaders = new HashMap<>(1);
    }

    public UrlFetcher(String url, Map<String, String> requestHeaders) {
        this.url = url;
        this.requestHeaders = requestHeaders;
        // A null map is replaced, so getRequestHeaders never returns null.
        if (requestHeaders == null) {
            this.requestHeaders = new HashMap<>(1);
        }
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    public String fetchBody() {
        // The body stays empty on a connect failure, a non-200 status or a stream that cannot be
        // opened, so callers cannot tell an empty body from a failure.
        String body = "";
        int errCode = connect(false);
        if (errCode == RESULT_OK) {
            BufferedInputStream inputStream = null;
            try {
                if (getResponseCode() == 200) {
                    inputStream = openInputStream();
                    if (inputStream != null) {
                        body = StreamText.readText(inputStream);
                    }
                }
            } finally {
                IoUtils.close(inputStream);
                disconnect();
            }
        }
        return body;
    }

    public boolean downloadToFile(File file) {
        if (file == null) {
            return false;
        }
        boolean result = false;
        try {
            // Any status other than 200, including the error codes from getResponseCode, yields
            // false.
            int errCode = connect(false);
            if (errCode == RESULT_OK && getResponseCode() == 200) {
                BufferedInputStream inputStream = openInputStream();
                if (inputStream != null) {
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    file.createNewFile();
                    // FileOutputStream truncates any existing content, so the file holds only this
                    // download; the result is whatever IoUtils.copy reports.
                    result = IoUtils.copy(inputStream, new FileOutputStream(file));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            disconnect();
        }
        return result;
    }

    public int connectWithCookies() {
        return connect(true);
    }

    private int connect(boolean catchCookies) {
        try {
            URL url = new URL(this.url);
            URLConnection conn = url.openConnection();
            if (conn instanceof HttpURLConnection) {
                // Kept in the field so that later status, header and stream calls act on this same
                // connection.
                connection = (HttpURLConnection) conn;
            } else {
                return ERROR_NOT_HTTP;
            }

            // connect timeout is fixed, read timeout comes from the engine config
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            Object readTimeout = FusionEngine.getConfig("read_timeout");
            int read_timeout = DEFAULT_READ_TIMEOUT_MS;
            // For example, a config value of 30000 gives a 30 second read timeout, while a Long or
            // String value is ignored and 10000 ms is used.
            if (readTimeout != null && readTimeout instanceof Integer) {
                read_timeout = (int) readTimeout;
            }
            connection.setReadTimeout(read_timeout);

            // Follow redirects automatically.
            connection.setInstanceFollowRedirects(true);

            if (requestHeaders != null && !requestHeaders.isEmpty()) {
                for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            String cookies = "";
            if (catchCookies && !TextUtils.isEmpty(cookies)) {
                connection.setRequestProperty("Cookie", cookies);
            }
            // connect only opens the link; the response is read later, so read timeouts show up in
            // getResponseCode or in stream reads rather than here.
            connection.connect();
            return RESULT_OK;
        } catch (MalformedURLException e) {
            return ERROR_MALFORMED_URL;
        } catch (IOException e) {
            // Timeouts are reported with their own code, and only other I/O errors are logged.
            if (e instanceof SocketTimeoutException) {
                return ERROR_TIMEOUT;
            } else {
                e.printStackTrace();
                return ERROR_IO;
            }
        }
    }

    /**
     * Requires an earlier connect that stored a connection. Returns the HTTP status, or
     * ERROR_TIMEOUT or ERROR_IO when reading the response fails, so callers can compare against
     * 200 without catching exceptions.
     */
    public int getResponseCode() {
        try {
            return connection.getResponseCode();
        } catch (IOException e) {
            if (e instanceof SocketTimeoutException) {
                return ERROR_TIMEOUT;
            } else {
                return ERROR_IO;
            }
        }
    }

    /**
     * Returns true when the server answered 304. It also returns true on a 200 whose ETag or
     * Last-Modified equals the if-none-match or if-modified-since entry in headers, looked up by
     * those exact lower-case keys. For example, headers holding if-none-match v1 and a 200 with
     * ETag v1 give true. A null or empty map returns false without reading the response.
     */
    public boolean isNotModified(Map<String, String> headers) {
        if (headers == null || headers.isEmpty()) {
            return false;
        }

        int responseCode = getResponseCode();
        if (responseCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
            return true;
        }

        if (responseCode == HttpURLConnection.HTTP_OK) {
            String etag = getHeader("ETag");
            if (!TextUtils.isEmpty(etag)) {
                String cachedEtag = headers.get("if-none-match");
                if (etag.equals(cachedEtag)) {
                    return true;
                }
            }

            String lastModified = getHeader("Last-Modified");
            if (!TextUtils.isEmpty(lastModified)) {
                String cachedLastModified = headers.get("if-modified-since");
                if (lastModified.equals(cachedLastModified)) {
                    return true;
                }
            }
        }

        return false;
    }

    public String getHeader(String key) {
        return connection.getHeaderField(key);
    }

    public Map<String, List<String>> getHeaderFields() {
        return connection.getHeaderFields();
    }

    /**
     * Later calls return the cached stream. Returns null when there is no connection or when
     * opening fails, as on a 4xx or 5xx status where getInputStream throws.
     */
    public BufferedInputStream openInputStream() {
        if (connection != null && inputStream == null) {
            try {
                InputStream in = connection.getInputStream();
                // Decompresses only when Content-Encoding is gzip, matched without regard to case;
                // other encodings pass through unchanged.
                if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
                    inputStream = new BufferedInputStream(new GZIPInputStream(in));
                } else {
                    inputStream = new BufferedInputStream(in);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return inputStream;
    }

    public void disconnect() {
        if (connection != null) {
            // On the main thread the disconnect runs on the dispatcher pool so the UI thread never
            // blocks on it; the connection field is read when the task runs.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                AsyncDispatcher.instance.execute(new Runnable() {
                    @Override
                    public void run() {
                        connection.disconnect();
                    }
                });
            } else {
                connection.disconnect();
            }
        }
    }

    public HttpURLConnection getConnection() {
        return connection;
    }
}
