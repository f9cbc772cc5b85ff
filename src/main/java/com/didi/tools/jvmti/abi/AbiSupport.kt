/*
 * Decides whether JVMTI instrumentation runs on this device. getSupportedAbis feeds
 * checkSdkAndAbi, and shouldEnable adds the remote enable flag and phone-model blocklist from
 * ApolloConfig. ApolloConfig.init must run first, because the lateinit disModel is read whenever
 * enableJvmTi is true.
 */
package com.didi.tools.jvmti.abi

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.didi.tools.jvmti.config.ApolloConfig
import com.didichuxing.security.safecollector.DeviceInfoCollector

/**
 * 支持的abi
 *
 * Falls back to CPU_ABI / CPU_ABI2 below Lollipop or when SUPPORTED_ABIS is empty.
 */
fun getSupportedAbis(): Array<String> {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.SUPPORTED_ABIS.isNotEmpty()) {
        Build.SUPPORTED_ABIS
    } else if (!TextUtils.isEmpty(Build.CPU_ABI2)) {
        arrayOf(Build.CPU_ABI, Build.CPU_ABI2)
    } else {
        arrayOf(Build.CPU_ABI)
    }
}

// 具体的判断是否支持该插桩格式
fun checkSdkAndAbi(minSdk: Int, maxSdk: Int, requireAbi: String): Boolean {
    val sdk=Build.VERSION.SDK_INT
    // Both SDK bounds are inclusive. For example, minSdk 21 and maxSdk 29 accept SDK 29. The ABI
    // must match an entry exactly.
    return (minSdk <= sdk && maxSdk >= sdk
            && getSupportedAbis().contains(requireAbi))
}

// 用于判断是否需要开启插装
fun shouldEnable(minSdk: Int, maxSdk: Int, requireAbi: String,context: Context): Boolean {
    return checkSdkAndAbi(minSdk, maxSdk, requireAbi) && ApolloConfig.enableJvmTi && !ApolloConfig.disModel.contains(DeviceInfoCollector.getModel(context))
}
