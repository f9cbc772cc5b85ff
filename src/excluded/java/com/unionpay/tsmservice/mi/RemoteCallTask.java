/*
 * Runs one remote request over a TsmTransport. It checks, in order, that the transport supports
 * the method name, that the request is valid, and that a Result holder exists. It then builds the
 * request JSON, tags it with the interface id, and returns the int from transport.send.
 */
package com.unionpay.tsmservice.mi;

import android.os.RemoteException;

import com.unionpay.tsmservice.mi.request.base.Request;
import com.unionpay.tsmservice.mi.result.base.Result;

import org.json.JSONObject;

final class RemoteCallTask {
    private final int interfaceId;
    private final String methodName;
    private final Request request;
    private final ProgressCallback progressCallback;
    private final Result result;
    final TsmTransport transport;

    public RemoteCallTask(TsmTransport tsmTransport, int interfaceId, String methodName, Request request, Result result) {
        this.transport = tsmTransport;
        this.interfaceId = interfaceId;
        this.methodName = methodName;
        this.request = request;
        this.result = result;
        // This constructor never sets a progress callback, so send receives null for it from here.
        this.progressCallback = null;
    }

    public final int execute() throws RemoteException {
        if (!this.transport.isMethodSupported(this.methodName)) {
            // -8 marks an unsupported method, and -3 marks invalid input or a failure while
            // building the JSON.
            return -8;
        }
        if (!this.request.isValid() || this.result == null) {
            return -3;
        }
        JSONObject params;
        JSONObject requestJson;
        // A failure in getParams, getRequestJson or put also gives -3 rather than escaping the
        // method.
        try {
            params = this.request.getParams();
            requestJson = this.request.getRequestJson();
            requestJson.put("interfaceId", this.interfaceId);
        } catch (Exception e) {
            e.printStackTrace();
            return -3;
        }
        return this.transport.send(requestJson, params, this.result, this.progressCallback);
    }
}
