/*
 * Holds a business delegate's answer to a load result: whether to downgrade and whether to close
 * the current DRN container. Left unset, it means no downgrade and close the container.
 */
package com.didi.drn.business.delegate;

public final class BizProcessResponse {
    /**
     * 是否需要飞回滚容器
     */
    private boolean isBizDownGrade = false;
    /**
     * 是否关闭当前DRN容器
     */
    private boolean isFinishCurrentDRNContainer = true;

    public boolean isBizDownGrade() {
        return isBizDownGrade;
    }

    /**
     * Setters return this, so one expression can build a reply, e.g. new
     * BizProcessResponse().setBizDownGrade(true).setFinishCurrentDRNContainer(false).
     */
    public BizProcessResponse setBizDownGrade(boolean bizDownGrade) {
        isBizDownGrade = bizDownGrade;
        return this;
    }

    public boolean isFinishCurrentDRNContainer() {
        return isFinishCurrentDRNContainer;
    }

    public BizProcessResponse setFinishCurrentDRNContainer(boolean finishCurrentDRNContainer) {
        isFinishCurrentDRNContainer = finishCurrentDRNContainer;
        return this;
    }

    @Override
    public String toString() {
        return "BizProcessResponse{" +
                "isBizDownGrade=" + isBizDownGrade +
                ", isFinishCurrentDRNContainer=" + isFinishCurrentDRNContainer +
                '}';
    }
}
