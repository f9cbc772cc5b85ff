/*
 * Four sign operations: start, cancel, poll status and query sign info. Each reports
 * asynchronously through an RpcService.Callback typed to its response bean. Start returns
 * SignResult, cancel returns SignCancelResult, and both queries return SignStatus.
 */
package com.didi.payment.sign.sdk.server;

import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.RpcService;

public interface SignService {

    /**
     * 发起签约
     */
    void sign(int channelId, int bindType, String signChannelAppid, String returnUrl, String callbackParams, RpcService.Callback<SignResult> callback);

    /**
     * 取消签约
     */
    void cancelSign(int channelId, int actionType, RpcService.Callback<SignCancelResult> callback);

    /**
     * 轮询签约状态
     */
    void queryStatus(int channelId, int pollingTimes, int actionType, RpcService.Callback<SignStatus> callback);

    /**
     * 查询签约信息
     */
    void querySignStatus(RpcService.Callback<SignStatus> callback);
}
