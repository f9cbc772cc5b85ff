/*
 * Registers app-supplied providers. A params provider is wrapped so that every map it returns
 * starts with a "token" entry, and the wrapper is stored through ConfigHolder.setConfig. A header
 * provider is passed unchanged to ServiceHolder.setService. Instances are obtained from
 * InstanceFactory, and the private constructor blocks direct construction.
 */
package com.kf.universal.base.commonparams;

import android.content.Context;

import com.kf.universal.base.commonparams.provider.HeaderProvider;
import com.kf.universal.base.commonparams.provider.ParamsProvider;
import com.kf.universal.base.factory.InstanceFactory;
import com.kf.universal.base.holder.ConfigHolder;
import com.kf.universal.base.holder.ServiceHolder;

import java.util.HashMap;

public class CommonParamsManager {
    private CommonParamsManager() {

    }

    public static CommonParamsManager getInstance() {
        return InstanceFactory.getInstance(CommonParamsManager.class);
    }

    public void registerParamsProvider(final ParamsProvider provider) {
        // The anonymous wrapper captures provider, so a null provider still works: getParams
        // returns a map holding only token "".
        ConfigHolder.setConfig(new ParamsProvider() {
            @Override
            public HashMap<String, Object> getParams(Context context) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("token", getToken(context));
                HashMap<String, Object> providerParams = provider == null ? null : provider.getParams(context);
                if (providerParams != null) {
                    // putAll runs after the token put, so a "token" key in the provider's own map
                    // replaces the value from getToken.
                    params.putAll(providerParams);
                }
                return params;
            }

            @Override
            public String getToken(Context context) {
                return provider == null ? "" : provider.getToken(context);
            }
        });
    }

    public void registerHeaderProvider(HeaderProvider headerProvider) {
        ServiceHolder.setService(headerProvider);
    }
}
