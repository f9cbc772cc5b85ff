package com.didi.sdk.business.core.broadorder.view.util

/** Keys taken by the actions of one card; a locked key keeps its action from running again until reset. */
class MutualExclusionLogic {
    private val locked = HashSet<Int>()

    fun isLocked(key: Int): Boolean = key in locked

    fun lock(key: Int) {
        locked += key
    }

    fun reset() = locked.clear()
}
