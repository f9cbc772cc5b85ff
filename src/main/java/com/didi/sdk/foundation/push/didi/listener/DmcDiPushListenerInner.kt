/*
 * Receives unified push requests and hands each one to the listeners registered for its id. A map
 * from id to listener set is filled by listeners found through ServiceLoader, loaded on a
 * background thread at construction. It also changes later through addListener and removeListener.
 * All registration methods synchronize on this instance. Each listener gets the request wrapped in
 * its own TypedMessage, and a failure is logged rather than rethrown.
 */
package com.didi.sdk.foundation.push.didi.listener

import androidx.collection.ArrayMap
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.message.TypedMessage
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.didi.sdk.foundation.push.log.PushLog
import com.didi.sdk.tools.utils.ThreadUtils
import com.didichuxing.foundation.spi.ServiceLoader
import com.squareup.wire.Wire

/**
 * 推送监听类
 */
class DmcDiPushListenerInner : AbsNormalDiPushListener<UnifyReq>() {

    /**
     * Keys are the ids that listeners target. A set holds a listener at most once, so adding it
     * twice keeps one entry, while one listener may sit under several ids.
     */
    private val listeners = ArrayMap<Int, MutableSet<DmcDiPushListener<*>>>()

    init {
        // Loading runs off the constructing thread, and the synchronized add methods keep it from
        // interleaving with dynamic registration.
        ThreadUtils.execute {
            val loadedListeners = ServiceLoader.load(DmcDiPushListener::class.java)
            addInternalListeners(loadedListeners)
        }
    }

    override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeUnifyReq
    }

    override fun getPayloadMsgTypeClazz(): Class<UnifyReq> {
        return UnifyReq::class.java
    }

    override fun onReceived(wire: Wire, msg: UnifyReq) {
        // Example: a request with id 7 reaches only listeners whose target types include 7. An id
        // with no set is logged and dropped, while a set emptied by removeListener dispatches to
        // nobody without a warning.
        val set = listeners[msg.id]
        if (set != null) {
            set.forEach { itt -> performDispatchDmcMsg(itt, msg) }
        } else {
            PushLog.warn(TAG, "No listener was found for dmc msg: " + msg.id)
        }
    }

    /**
     * T ties the star-projected listener to its TypedMessage. Catching here keeps one failing
     * listener from stopping the rest of the set.
     */
    private fun <T> performDispatchDmcMsg(listener: DmcDiPushListener<T>, req: UnifyReq) {
        try {
            listener.onReceived(TypedMessage(req, listener))
        } catch (e: Exception) {
            PushLog.warn(TAG, "Failed to parse dmc msg body. " + e.localizedMessage)
        }
    }

    @Synchronized
    fun addListener(listener: DmcDiPushListener<*>) {
        ApiLogger.getInstance().info(TAG, "添加DmcDiPush监听（动态注册）：" + listener.javaClass.name)
        // A listener whose target types are null is logged but registered under no id.
        listener.getTargetMsgTypes()?.run {
            this.forEach {
                var set = listeners[it]
                if (set == null) {
                    set = mutableSetOf()
                    listeners[it] = set
                }
                set.add(listener)
            }
        }
    }

    @Synchronized
    fun addListeners(handlers: Iterable<DmcDiPushListener<*>>) {
        handlers.forEach { addListener(it) }
    }

    @Synchronized
    fun removeListener(listener: DmcDiPushListener<*>) {
        ApiLogger.getInstance().info(TAG, "移除DmcDiPush监听（动态注册）：" + listener.javaClass.name)
        // Emptied sets stay in the map.
        listener.getTargetMsgTypes()?.forEach {
            val set = listeners[it]
            if (set != null) {
                set.remove(listener)
            }
        }
    }

    @Synchronized
    private fun addInternalListeners(handlers: Iterable<DmcDiPushListener<*>>) {
        handlers.forEach { addInternalListener(it) }
    }

    @Synchronized
    private fun addInternalListener(listener: DmcDiPushListener<*>) {
        // Matches addListener except that its log line marks a static registration.
        ApiLogger.getInstance().info(TAG, "添加DmcDiPush监听（静态注册）：" + listener.javaClass.name)
        listener.getTargetMsgTypes()?.run {
            this.forEach {
                var set = listeners[it]
                if (set == null) {
                    set = mutableSetOf()
                    listeners[it] = set
                }
                set.add(listener)
            }
        }
    }

    companion object {
        private const val TAG = "DmcDiPushListenerInner"
    }
}
