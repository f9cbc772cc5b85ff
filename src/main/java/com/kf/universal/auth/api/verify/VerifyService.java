package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.rpc.fourssdjbf;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

/**
 * Every method returns asynchronously through the callback and returns nothing to the caller.
 */
public interface VerifyService {

    /**
     * 列出所有的 verify channels
     * 此接口已在 listChannelsWithParams 中实现
     */
    void listChannels(fourssdjbf.fourzmyuyx_2<VerifyBean> callback);

    /**
     * 列出所有的 verify channels
     *
     * @param source    appSource
     * @param token     token
     * @param productId 商品品类
     * @param kycs      是否包含KYCS信息
     * @param price     价格
     */
    void listChannelsWithParams(String source, String token, int productId, boolean kycs, int price, fourssdjbf.fourzmyuyx_2<VerifyBean> callback);

    /**
     * 绑定第三方验证和 token
     */
    void bindChannel(int channelId, String token, fourssdjbf.fourzmyuyx_2<BindUrlBean> callback);

    /**
     * 对于用户进行身份验证，authType 1: open_id, 2: auth_code, 3: open_key
     */
    void verifyIdentity(int channelId, String token, int productId, int authType, String authCode, fourssdjbf.fourzmyuyx_2<IdentityBean> callback);
    
    /**
     * The token is read from the common parameters rather than passed in, and the call hits the v2
     * verify endpoint.
     */
    void verifyIdentityWithToken(int channelId, int productId, fourssdjbf.fourzmyuyx_2<IdentityBean> callback);

    /**
     * Sends appId and code to the code2UnionId endpoint; the reply holds an openid.
     */
    void getUnionId(String appId, String code, fourssdjbf.fourzmyuyx_2<UnionIdBean> callback);
}
