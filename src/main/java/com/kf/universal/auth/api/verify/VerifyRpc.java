/*
 * Declares the five verification endpoints as an RPC interface. VerifyServiceImpl gets instances
 * of it by passing VerifyRpc.class and a base address to the foundation rpc builder. Each method
 * names its relative path in an annotation, takes one parameter map and a callback typed with the
 * bean for its response, and returns Object. Every callback parameter is annotated with
 * ThreadType.MAIN. verifyIdentity and verifyIdentityV2 share IdentityBean and differ only in the
 * /v2 path prefix, which listChannels also uses.
 */
package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.gson.fourfcwgpkh;
import com.didichuxing.foundation.net.rpc.http.fourzmyuyx.fouriyportm;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.fouraevuumho;
import com.didichuxing.foundation.rpc.annotation.fourcbphujmya;
import com.didichuxing.foundation.rpc.annotation.fourfbhli;
import com.didichuxing.foundation.rpc.annotation.fourizewzdbxk;
import com.didichuxing.foundation.rpc.annotation.fourzqeoltc;
import com.didichuxing.foundation.rpc.fourssdjbf;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

import java.util.Map;

/**
 * VerifyServiceImpl backs two instances of this interface with different base addresses, so every
 * method exists on both. Only getUnionId is called on the common one, and getUnionId is called on
 * no other. listChannels is annotated differently from the other four: its fouraevuumho value is
 * fourfcwgpkh rather than fourwxhltgw, and only its map parameter also carries fourzqeoltc.
 */
@fourizewzdbxk(fourzmyuyx = 30000L)
public interface VerifyRpc extends fourssdjbf {

    /**
     * 列出所有的验证途径
     */
    @fouriyportm
    @fouraevuumho(fourzmyuyx = fourfcwgpkh.class)
    @fourcbphujmya(fourzmyuyx = "/v2/channel/list")
    @com.didichuxing.foundation.rpc.annotation.fourkzqzlraq_2(fourzmyuyx = com.didichuxing.foundation.gson.fourzmyuyx_2.class)
    Object listChannels(@fourzqeoltc(fourzmyuyx = "") @com.didichuxing.foundation.rpc.annotation.fourzmyuyx_2(fourzmyuyx = "") Map<String, Object> params,
            @fourfbhli(fourzmyuyx = ThreadType.MAIN) fourssdjbf.fourzmyuyx_2<VerifyBean> callback);

    /**
     * 绑定支持的 verify channel
     */
    @fouriyportm
    @fouraevuumho(fourzmyuyx = com.didichuxing.foundation.net.rpc.http.fourwxhltgw.class)
    @fourcbphujmya(fourzmyuyx = "/channel/bind")
    @com.didichuxing.foundation.rpc.annotation.fourkzqzlraq_2(fourzmyuyx = com.didichuxing.foundation.gson.fourzmyuyx_2.class)
    Object bindChannel(@com.didichuxing.foundation.rpc.annotation.fourzmyuyx_2(fourzmyuyx = "") Map<String, Object> params,
            @fourfbhli(fourzmyuyx = ThreadType.MAIN) fourssdjbf.fourzmyuyx_2<BindUrlBean> callback);

    /**
     * 根据参数对于用户身份进行验证
     */
    @fouriyportm
    @fouraevuumho(fourzmyuyx = com.didichuxing.foundation.net.rpc.http.fourwxhltgw.class)
    @fourcbphujmya(fourzmyuyx = "/channel/identity/verify")
    @com.didichuxing.foundation.rpc.annotation.fourkzqzlraq_2(fourzmyuyx = com.didichuxing.foundation.gson.fourzmyuyx_2.class)
    Object verifyIdentity(@com.didichuxing.foundation.rpc.annotation.fourzmyuyx_2(fourzmyuyx = "") Map<String, Object> params,
            @fourfbhli(fourzmyuyx = ThreadType.MAIN) fourssdjbf.fourzmyuyx_2<IdentityBean> callback);
    
    /**
     * 根据参数对于用户身份进行验证
     */
    @fouriyportm
    @fouraevuumho(fourzmyuyx = com.didichuxing.foundation.net.rpc.http.fourwxhltgw.class)
    @fourcbphujmya(fourzmyuyx = "/v2/channel/identity/verify")
    @com.didichuxing.foundation.rpc.annotation.fourkzqzlraq_2(fourzmyuyx = com.didichuxing.foundation.gson.fourzmyuyx_2.class)
    Object verifyIdentityV2(@com.didichuxing.foundation.rpc.annotation.fourzmyuyx_2(fourzmyuyx = "") Map<String, Object> params,
            @fourfbhli(fourzmyuyx = ThreadType.MAIN) fourssdjbf.fourzmyuyx_2<IdentityBean> callback);
    
    /**
     * 根据 code 获取 openid
     */
    @fouriyportm
    @fouraevuumho(fourzmyuyx = com.didichuxing.foundation.net.rpc.http.fourwxhltgw.class)
    @fourcbphujmya(fourzmyuyx = "/webapp/platform/oauth2/code2UnionId")
    @com.didichuxing.foundation.rpc.annotation.fourkzqzlraq_2(fourzmyuyx = com.didichuxing.foundation.gson.fourzmyuyx_2.class)
    Object getUnionId(@com.didichuxing.foundation.rpc.annotation.fourzmyuyx_2(fourzmyuyx = "") Map<String, Object> params,
            @fourfbhli(fourzmyuyx = ThreadType.MAIN) fourssdjbf.fourzmyuyx_2<UnionIdBean> callback);
}
