package com.didi.sdk.business.core.sfc.home.view.fragment.order

import androidx.lifecycle.MutableLiveData
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Loads the passengers' orders that match a travel, filtered by the chosen business area and county, and the filters' choices. */
class MatchOrderListPresenter(private val travelId: String?) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var childAddress: Address? = null
    private var countyAddress: Address? = null

    val orders = MutableLiveData<List<SFCOrderResponse.PassengerCard>>()
    val areas = MutableLiveData<List<SFCBusinessAreaResponse.Area>>()
    val counties = MutableLiveData<List<Address>>()

    fun setChildAddress(address: Address) {
        childAddress = address
    }

    fun setCountyAddress(address: Address) {
        countyAddress = address
    }

    fun refresh() {
        val params = mapOf("travel_id" to travelId, "business_area" to childAddress?.name, "county" to countyAddress?.name)
        scope.launch {
            SFCHomeBiz.getSfcOrderList(params, object : NetRequestCallback<SFCOrderResponse> {
                override fun onReceiveResponse(id: String?, result: SFCOrderResponse?) {
                    orders.postValue(result?.data?.passengerCards.orEmpty())
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    orders.postValue(emptyList())
                }
            })
        }
    }

    fun loadFilters() {
        scope.launch {
            SFCHomeBiz.getBusinessArea(mapOf("travel_id" to travelId), object : NetRequestCallback<SFCBusinessAreaResponse> {
                override fun onReceiveResponse(id: String?, result: SFCBusinessAreaResponse?) {
                    areas.postValue(result?.data?.areas.orEmpty())
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
            })
            SFCHomeBiz.getDestCountyInfo(LocationService.getInstance().getCityId(), object : NetRequestCallback<SFCDestCountyResponse> {
                override fun onReceiveResponse(id: String?, result: SFCDestCountyResponse?) {
                    counties.postValue(result?.data?.counties.orEmpty())
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
            })
        }
    }

    /** Checks that the passenger's order can still be taken; the answer (true when it can) reaches [result] on the main thread. */
    fun checkStriveOrder(oid: String, result: (Boolean) -> Unit) {
        scope.launch {
            SFCHomeBiz.checkStriveOrder(oid, object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                    post { result(response?.errno == 0) }
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    post { result(false) }
                }
            })
        }
    }

    private fun post(block: () -> Unit) = android.os.Handler(android.os.Looper.getMainLooper()).post(block)
}
