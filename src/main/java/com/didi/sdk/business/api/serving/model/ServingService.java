/*
 * Read-only view of an order being served, joining the IM and business order-info contracts and
 * redeclaring their product and business ids. It exposes yes-or-no order states, the route status,
 * the start, end and intermediate points, and text for display.
 */
package com.didi.sdk.business.api.serving.model;

import com.didi.sdk.business.api.BusinessOrderApi;
import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;

import java.util.List;

public interface ServingService extends
        IMServiceProvider.IMOrderInfo,
        BusinessOrderApi.OrderInfo {

    int SERVICE_VERSION  = 1;

    /**
     * Idle and busy are zero and one; the interface has no method that returns them.
     */
    int STATE_IDLE = 0;
    int STATE_BUSY = 1;

    int getOrderCount();

    @Override
    int getProductId();

    @Override
    int getBusinessId();

    boolean isCompleted();

    boolean isExpired();

    boolean isUrgent();

    boolean isHighlighted();
    
    boolean isRemarked();

    boolean isScheduled();

    boolean isNightOrder();

    boolean isInvoiced();

    boolean isRatingRequired();

    boolean isReassignable();
    
    boolean isSettled();

    boolean isDispatchPaused();

    boolean isCancelRequested();

    boolean isPreAssigned();

    boolean isPriceChanged();

    boolean isPaymentPending();

    int getRouteStatus();

    boolean isDriverArrived();

    boolean isOnRoute();
    
    boolean isCancelable();

    MapServiceProvider.Poi getStartPoi();

    List<MapServiceProvider.Poi> getPoiList();

    MapServiceProvider.Poi getEndPoi();

    String getOrderTitle();

    String getOrderNote();

    String getServiceTip();
    
    boolean isAutoDispatch();
}
