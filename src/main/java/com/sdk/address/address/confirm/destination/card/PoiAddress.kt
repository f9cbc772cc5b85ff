package com.sdk.address.address.confirm.destination.card

import com.sdk.poibase.model.RpcPoi

/** One POI row of the destination card and whether it is the chosen one. */
class PoiAddress(var poi: RpcPoi?, var isSelected: Boolean)
