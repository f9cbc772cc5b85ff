/*
 * Holds string constants: two config switch names for order card text, plus the parameter keys
 * (tts, title, subtitle) read under each switch.
 */
package com.didi.sdk.business.core.broadorder.view.card

/**
 * 播单卡片相关的 Apollo 开关名及其参数 key
 */
class BroadOrderViewApollos {

    companion object {
        /**
         * Each parameter key has the same value under both switches, so either constant reads the
         * same key.
         */
        const val HHDRIVER_STRIVED_BOARD_PARAM_TTS = "tts"
        const val HHDRIVER_STRIVED_BOARD = "hhdriver_strived_card_text"

        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_TTS = "tts"
        const val HHDRIVER_PASSENGER_CANCEL_BOARD = "hhdriver_passenger_cancel_card_text"

        const val HHDRIVER_STRIVED_BOARD_PARAM_TITLE = "title"
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_TITLE = "title"

        const val HHDRIVER_STRIVED_BOARD_PARAM_SUBTITLE = "subtitle"
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_SUBTITLE = "subtitle"
    }
}
