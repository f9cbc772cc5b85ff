/*
 * Mutable description of one page load: a success flag, an error message, an error code and a URL.
 * Each setter returns this for chaining, and unset fields stay false or null.
 */
package com.didi.drn.business.delegate;

public final class DRNResponse {
    private boolean isSuccess;
    private String errorMsg;
    private String errorCode;
    private String url;

    public boolean isSuccess() {
        return isSuccess;
    }

    public DRNResponse setIsSuccess(boolean success) {
        isSuccess = success;
        return this;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public DRNResponse setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public DRNResponse setErrorCode(String errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public DRNResponse setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public String toString() {
        // The printed label is LoadResult, not the class name, so log searches must match that
        // text; null fields print as 'null' inside the quotes.
        return "LoadResult{" +
                "isSuccess=" + isSuccess +
                ", errorMsg='" + errorMsg + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
