/*
 * Collects push listeners under each message type they declare and hands every incoming unified
 * JSON push to each of them. Listeners arrive by two paths: ones found through ServiceLoader,
 * registered on a background thread at construction, and ones added or removed at runtime. Both
 * paths fill the one type-keyed map under the instance lock. Each dispatch wraps the JSON in a
 * TypedMessage built for that listener, and a failure in one listener is logged without stopping
 * the rest.
 */
package com.didi.sdk.foundation.push.didi.listener

import androidx.collection.ArrayMap
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.message.TypedMessage
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.PushLogger
import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener
import com.didi.sdk.tools.utils.ThreadUtils
import com.didichuxing.foundation.spi.ServiceLoader
import org.json.JSONObject

/**
 * 统一消息推送监听器，内部使用。
 */
internal class HhDmcDiPushListenerInner : HhAbsNormalDiPushListener() {

    /**
     * Maps a message type to its listeners, so a listener declaring types 3 and 5 sits in both
     * sets.
     */
    private val _listeners = ArrayMap<Int, MutableSet<DmcDiPushListener<*>>>()

    init {
        // Loading runs off the constructing thread, so pushes received before it finishes reach
        // only runtime-added listeners.
        ThreadUtils.execute {
            val internalHandlers = ServiceLoader.load(DmcDiPushListener::class.java)
            addInternalListeners(internalHandlers)
        }
    }

    override fun getHhPushDataType(): Int {
        return PushMessageType.kPushMessageTypeUnifyReq.value
    }

    override fun onReceive(data: JSONObject?) {
        if (data == null) {
            return
        }
        // The JSON message carries no message type, so every registered listener gets it, and once
        // only, however many types it declared.
        val reached = mutableSetOf<DmcDiPushListener<*>>()
        _listeners.forEach inner@{ (_, set) ->
            set.forEach {
                // add returns false for a listener already served under another type, which skips
                // it.
                if (reached.add(it)) performDispatchDmcMsg(it, data)
            }
        }
    }

    private fun <T> performDispatchDmcMsg(listener: DmcDiPushListener<T>, json: JSONObject) {
        try {
            // Exceptions from building or handling the message are caught here, so the remaining
            // listeners still run.
            listener.onReceived(TypedMessage(json, listener))
        } catch (e: Exception) {
            PushLogger.log("HhDmcDiPushListenerInner", "Failed to parse dmc msg body. ${e.localizedMessage}")
        }
    }

    @Synchronized
    fun addListener(listener: DmcDiPushListener<*>) {
        ApiLogger.getInstance().log(TAG, "添加HhDmcDiPush监听（动态注册）：${listener::class.java.name}")
        listener.getTargetMsgTypes().forEach {
            val set = mutableSetOf<DmcDiPushListener<*>>()
            // Stores the fresh set only when the type is new; otherwise getOrDefault returns the
            // existing set, and a second add of the same listener changes nothing.
            _listeners.putIfAbsent(it, set)
            _listeners.getOrDefault(it, set).add(listener)
        }
    }

    @Synchronized
    fun addListeners(handlers: Iterable<DmcDiPushListener<*>>) {
        handlers.forEach {
            addListener(it)
        }
    }

    @Synchronized
    fun removeListener(listener: DmcDiPushListener<*>) {
        ApiLogger.getInstance().log(TAG, "移除HhDmcDiPush监听（动态注册）：${listener::class.java.name}")
        listener.getTargetMsgTypes().forEach {
            // Types with no set are ignored, and emptied sets stay in the map.
            _listeners[it]?.remove(listener)
        }
    }

    @Synchronized
    private fun addInternalListener(listener: DmcDiPushListener<*>) {
        ApiLogger.getInstance().log(TAG, "添加HhDmcDiPush监听（静态注册）：${listener::class.java.name}")
        listener.getTargetMsgTypes().forEach {
            val set = mutableSetOf<DmcDiPushListener<*>>()
            _listeners.putIfAbsent(it, set)
            _listeners.getOrDefault(it, set).add(listener)
        }
    }

    @Synchronized
    private fun addInternalListeners(handlers: Iterable<DmcDiPushListener<*>>) {
        handlers.forEach {
            addInternalListener(it)
        }
    }

    companion object {
        private const val TAG = "HhDmcDiPushListenerInner"
    }
}
