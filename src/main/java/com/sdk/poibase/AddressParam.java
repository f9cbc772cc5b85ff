package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoiBaseInfo;

/** The parameters of the address pages: the common ones and the target address. */
public class AddressParam<A, C> extends CommonParam {
    public RpcPoiBaseInfo targetAddress;
    public boolean isDisplayTrafficReport = true;
}
