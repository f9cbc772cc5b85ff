/*
 * Fetches privilege chart data through OrderBoomBiz and publishes it to observers as nullable
 * LiveData. requestPrivilegeChart resets the BusinessHelper singleton, then starts the request
 * inside viewModelScope. Each callback calls finish on that helper before it publishes a value.
 */
package com.didi.sdk.business.core.home.orderboom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.api.BusinessHelper
import com.didi.sdk.business.core.home.api.OrderBoomBiz
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeChartResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.launch

class OrderBoomViewModel : ViewModel() {

    private val orderBoomBiz = OrderBoomBiz()

    private val _privilegeCharData = MutableLiveData<PrivilegeChartResponse.PrivilegeChartData?>()

    val privilegeCharData:LiveData<PrivilegeChartResponse.PrivilegeChartData?> = _privilegeCharData

    fun requestPrivilegeChart(){
        // The reset runs before the launch, so it always comes before the finish that either
        // callback calls.
        BusinessHelper.getInstance().reset()
        viewModelScope.launch {
            orderBoomBiz.requestPrivilegeChart(object : NetRequestCallback<PrivilegeChartResponse>{
                override fun onReceiveResponse(id: String?, result: PrivilegeChartResponse?) {
                    BusinessHelper.getInstance().finish()
                    // Observers get null both when the request fails and when a successful
                    // response carries no data.
                    _privilegeCharData.value = result?.data
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    BusinessHelper.getInstance().finish()
                    _privilegeCharData.value = null
                }
            })
        }
    }

}
