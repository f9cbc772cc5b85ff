package com.didi.map.lib.guard;

/**
 * 动作拦截检察者
 */
public interface ActionGuard {

    /**
     * 验证拦截条件
     *
     * @return true, 表示允许动作继续执行, false, 则拦截
     */
    default boolean isAllowed() {
        // The default lets every action through; implementers override it to block actions.
        return true;
    }
}
