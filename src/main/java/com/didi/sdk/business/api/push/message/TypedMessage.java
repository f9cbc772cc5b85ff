/*
 * Wraps one push message as its header fields plus a body that Gson parses into the type
 * TypeResolver.fourwxhltgw derives from the listener. A UnifyReq copies every header field from
 * the request and parses msg_body. A bare JSONObject carries no header, so the header takes the
 * UnifyReq defaults or empty strings and the whole object becomes the body. A parse failure leaves
 * the constructor as a JsonParseException.
 */
package com.didi.sdk.business.api.push.message;

import com.didi.sdk.business.api.push.DmcDiPushListener;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didichuxing.foundation.util.TypeResolver;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONObject;

public final class TypedMessage<T> {
    private static final String LOG_PREFIX = "DmcMsg -> ";

    /** 请求ID */
    public Integer requestId;
    /** 唯一消息ID */
    public String messageId;
    /** 消息类型 */
    public String messageType;
    /** 产品线ID */
    public Integer businessId;
    /** 消息到期时间 */
    public Integer expireTime;
    /** 服务等级 */
    public String level;
    /** 推送类型 */
    public String media;
    /** 消息实体 */
    public T body;

    /** 服务端结果码 */
    public @interface ResultCode {
        // 需要重新登录
        int CODE_TOKEN_INVALID = 991001;
        int CODE_UNSPECIFIED_2 = 991002;
        // 电子围栏订单结束
        int CODE_ORDER_CLOSED = 10011;
        // 服务端要求稍后重试
        int CODE_RETRY_LATER = 991003;
        // 网络问题
        int CODE_NETWORK_ERROR = 90001;
        // 服务端内部错误
        int CODE_INTERNAL_ERROR = 990005;
        // 接动态推送请求次数超限
        int CODE_PUSH_DISABLED = 991004;
        // 到达围栏，退出服务
        int CODE_ORDER_UNAVAILABLE = 10034;
        int CODE_TIMEOUT = 15000;
        int CODE_SUCCESS = 90000;
        int CODE_UNKNOWN = 10061;
        int CODE_LIMIT_EXCEEDED = 16000;
    }

    public TypedMessage(UnifyReq req, DmcDiPushListener<T> listener) throws JsonParseException {
        this.requestId = req.id;
        this.messageId = req.msg_id;
        this.messageType = req.msg_type;
        this.businessId = req.business_id;
        this.expireTime = req.expire_time;
        this.level = req.level;
        this.media = req.media;
        // Only msg_body is parsed; the header fields above are copied from the request without
        // change.
        this.body = new Gson().fromJson(req.msg_body, TypeResolver.fourwxhltgw(listener));
    }

    public TypedMessage(JSONObject origin, DmcDiPushListener<T> listener) throws JsonParseException {
        requestId = UnifyReq.DEFAULT_ID;
        messageId = "";
        messageType = "";
        businessId = UnifyReq.DEFAULT_BUSINESS_ID;
        expireTime = UnifyReq.DEFAULT_EXPIRE_TIME;
        level = "";
        media = "";

        // The JSONObject is turned back into text so Gson can parse it, which means all of its
        // keys map onto the body type.
        body = new Gson().fromJson(origin.toString(), TypeResolver.fourwxhltgw(listener));
    }
}
