package com.didi.drn.impl

import com.didi.drn.pool.Pool
import com.facebook.react.ReactHost
import java.util.concurrent.ConcurrentLinkedQueue

/** Engines preloaded at start, each handed out once to a page. */
class PrepareReactInstancePool : Pool<ReactHost> {
    private val hosts = ConcurrentLinkedQueue<ReactHost>()

    override fun acquire(): ReactHost? = hosts.poll()

    override fun release(instance: ReactHost): Boolean = hosts.offer(instance)

    override fun size(): Int = hosts.size

    override fun destroy(size: Int) {
        repeat(size) { hosts.poll() }
    }

    fun releasePrepareReactInstance(host: ReactHost) {
        release(host)
    }

    fun getPrepareReactInstance(): ReactHost? = acquire()
}
