/*
 * Holds the message center's four optional collaborators, fixed at construction and assembled
 * either through the chained Builder or the companion's inline build block.
 */
package com.didi.sdk.business.core.msg.api.config

class MsgCenterConfig(val businessFunction: IBusinessFunction?,
                      val msgData: IMsgData?,
                      val cardFactory: ICardFactory?,
                      val tracker: MsgTracker.ITrackerDelegate?
) {
    /**
     * Each setter stores its argument and returns this same builder so calls chain; anything never
     * set stays null.
     */
    class Builder {
        private var mBusinessFunction: IBusinessFunction? = null
        private var mMsgData: IMsgData? = null
        private var mCardFactory: ICardFactory? = null
        private var mTracker: MsgTracker.ITrackerDelegate? = null

        fun businessFunction(businessFunction: IBusinessFunction): Builder {
            this.mBusinessFunction = businessFunction
            return this
        }

        fun msgData(msgData: IMsgData): Builder {
            this.mMsgData = msgData
            return this
        }

        fun cardFactory(cardFactory: ICardFactory): Builder {
            this.mCardFactory = cardFactory
            return this
        }

        fun build() = MsgCenterConfig(mBusinessFunction, mMsgData, mCardFactory, mTracker)
    }

    companion object {
        /**
         * Runs the block with a fresh Builder as receiver, then builds; for example, build {
         * msgData(d) } yields a config whose only non-null property is msgData.
         */
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}
