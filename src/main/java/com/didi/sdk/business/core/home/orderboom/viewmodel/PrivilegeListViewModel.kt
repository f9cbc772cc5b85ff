/*
 * Loads the privilege list for a given boom date and range through OrderBoomBiz and exposes it as
 * nullable LiveData. requestPrivilegeList checks both strings first, then issues the request
 * inside viewModelScope. The callback writes the response's data on success and null on error, so
 * observers treat null as "no list".
 */
package com.didi.sdk.business.core.home.orderboom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.core.home.api.OrderBoomBiz
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.StringUtils
import kotlinx.coroutines.launch

class PrivilegeListViewModel : ViewModel() {

    private val orderBoomBiz = OrderBoomBiz()

    private val _privilegeData = MutableLiveData<PrivilegeListResponse.PrivilegeData?>()

    val privilegeData: LiveData<PrivilegeListResponse.PrivilegeData?> = _privilegeData

    fun requestPrivilegeList(boomDate:String,boomRange:String) {
        // An empty date or range skips the network call and publishes null at once. For example,
        // requestPrivilegeList("", "x") clears any list shown before.
        if (StringUtils.isEmpty(boomDate)||StringUtils.isEmpty(boomRange)){
            _privilegeData.value = null
            return
        }
        viewModelScope.launch {
            orderBoomBiz.requestPrivilegeList(boomDate,boomRange,object : NetRequestCallback<PrivilegeListResponse>{
                override fun onReceiveResponse(id: String?, result: PrivilegeListResponse?) {
                    // A response whose data is null also reaches observers as null.
                    _privilegeData.value = result?.data
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    _privilegeData.value = null
                }
            })
        }
    }
}
