package com.didi.onehybrid.android.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.didi.onehybrid.BusinessAgent;
import com.didi.onehybrid.android.webpool.FusionWebViewPool;
import com.didi.onehybrid.android.wrapper.ConsoleMessageImpl;
import com.didi.onehybrid.android.wrapper.IWebResourceErrorImpl;
import com.didi.onehybrid.android.wrapper.WebResourceRequestImpl;
import com.didi.onehybrid.api.core.IWebChromeClient;
import com.didi.onehybrid.api.core.IWebSettings;
import com.didi.onehybrid.api.core.IWebView;
import com.didi.onehybrid.api.core.IWebViewClient;
import com.didi.onehybrid.api.wrapper.IWebResourceResponse;
import com.didi.onehybrid.business.function.cache.DummyWebResponse;
import com.didi.onehybrid.jsbridge.BridgeInvoker;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The web engine's web view: Android's WebView seen through {@link IWebView}. Its engine clients get
 * the platform callbacks in the engine's wrappers, and its business agent sets the URL policy:
 * white addresses get the common query and headers, a page the agent intercepts or (when third-party
 * pages are stopped) one that isn't white is not loaded.
 */
public class FusionBaseWebView extends WebView implements IWebView {
    private final Map<String, Object> extraData = new HashMap<>();
    private BridgeInvoker bridgeInvoker;
    private BusinessAgent businessAgent;
    private boolean destroyed;

    public FusionBaseWebView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    @Override
    public Object getExtraData(String key) {
        return extraData.get(key);
    }

    public void putExtraData(String key, Object value) {
        extraData.put(key, value);
    }

    @Override
    public BridgeInvoker getBridgeInvoker() {
        if (bridgeInvoker == null) bridgeInvoker = new BridgeInvoker(this);
        return bridgeInvoker;
    }

    public BusinessAgent getBusinessAgent() {
        return businessAgent;
    }

    /** Sets the URL policy and adds its user-agent part. */
    public void setBusinessAgent(BusinessAgent agent) {
        businessAgent = agent;
        String ua = agent == null ? null : agent.getBusinessUA();
        if (ua != null && !ua.isEmpty()) getSettings().setUserAgentString(getSettings().getUserAgentString() + " " + ua);
    }

    @Override
    public void loadUrl(String url) {
        BusinessAgent agent = businessAgent;
        if (agent == null || url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            super.loadUrl(url);
            return;
        }
        if (stoppedByAgent(url)) return;
        if (agent.isWhiteUrl(getContext(), url)) {
            super.loadUrl(agent.addCommonQuery(url), agent.getCommonHeaders());
        } else {
            super.loadUrl(url);
        }
    }

    /** Whether the business agent keeps the address from loading here. */
    private boolean stoppedByAgent(String url) {
        BusinessAgent agent = businessAgent;
        if (agent == null) return false;
        return agent.shouldIntercept(getContext(), url)
                || (agent.shouldInterceptThirdUrl() && !agent.isWhiteUrl(getContext(), url));
    }

    @Override
    public void setWebContentsDebugEnabled(boolean enabled) {
        WebView.setWebContentsDebuggingEnabled(enabled);
    }

    @Override
    public IWebSettings getWebSettings() {
        WebSettings settings = getSettings();
        return new IWebSettings() {
            @Override public void setPluginState(PluginState state) { /* plug-ins are gone from Android's WebView: nothing to set */ }
            @Override public void setJavaScriptEnabled(boolean enabled) { settings.setJavaScriptEnabled(enabled); }
            @Override public void setAllowFileAccess(boolean allow) { settings.setAllowFileAccess(allow); }
            @Override public void setLoadsImagesAutomatically(boolean flag) { settings.setLoadsImagesAutomatically(flag); }
            @Override public void setUseWideViewPort(boolean use) { settings.setUseWideViewPort(use); }
            @Override public void setBuiltInZoomControls(boolean enabled) { settings.setBuiltInZoomControls(enabled); }
            @Override public void setDefaultTextEncodingName(String encoding) { settings.setDefaultTextEncodingName(encoding); }
            @Override public void setDomStorageEnabled(boolean flag) { settings.setDomStorageEnabled(flag); }
            @Override public void setCacheMode(int mode) { settings.setCacheMode(mode); }
            @Override public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) { settings.setJavaScriptCanOpenWindowsAutomatically(flag); }
            @Override public void setRenderPriority(RenderPriority priority) { settings.setRenderPriority(WebSettings.RenderPriority.valueOf(priority.name())); }
            @Override public void setMixedContentMode(int mode) { settings.setMixedContentMode(mode); }
            @Override public void setUserAgentString(String ua) { settings.setUserAgentString(ua); }
            @Override public String getDefaultUserAgent(Context context) { return WebSettings.getDefaultUserAgent(context); }
            @Override public void setBlockNetworkImage(boolean flag) { settings.setBlockNetworkImage(flag); }
        };
    }

    @Override
    public void setWebViewClient(IWebViewClient client) {
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                return stoppedByAgent(url) || client.shouldOverrideUrlLoading(FusionBaseWebView.this, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return toPlatform(client.shouldInterceptRequest(FusionBaseWebView.this, new WebResourceRequestImpl(request)));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                client.onPageFinished(FusionBaseWebView.this, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                client.onReceivedError(FusionBaseWebView.this, new WebResourceRequestImpl(request), new IWebResourceErrorImpl(error));
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                DummyWebResponse response = new DummyWebResponse(String.valueOf(errorResponse.getMimeType()),
                        String.valueOf(errorResponse.getEncoding()), new ByteArrayInputStream(new byte[0]));
                try {
                    response.setStatusCodeAndReasonPhrase(errorResponse.getStatusCode(), String.valueOf(errorResponse.getReasonPhrase()));
                } catch (IllegalArgumentException ignored) {
                    // a status the engine's response can't hold stays 0
                }
                response.setResponseHeaders(errorResponse.getResponseHeaders());
                client.onReceivedHttpError(FusionBaseWebView.this, new WebResourceRequestImpl(request), response);
            }
        });
    }

    private static WebResourceResponse toPlatform(IWebResourceResponse response) {
        if (response == null) return null;
        if (response.getStatusCode() == 0) {
            return new WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getData());
        }
        return new WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getStatusCode(),
                response.getReasonPhrase(), response.getResponseHeaders(), response.getData());
    }

    @Override
    public void setWebChromeClient(IWebChromeClient client) {
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                client.onProgressChanged(FusionBaseWebView.this, newProgress);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return client.onConsoleMessage(new ConsoleMessageImpl(consoleMessage));
            }
        });
    }

    @Override
    public void destroy() {
        destroyed = true;
        super.destroy();
    }

    /** Whether destroy() ran; a destroyed view can't serve another page. */
    public boolean isDestroyed() {
        return destroyed;
    }

    /** Hands the view back to the engine's pool for the next page; false when it is not kept. */
    public boolean release() {
        businessAgent = null;
        extraData.clear();
        return FusionWebViewPool.INSTANCE.release(this);
    }
}
